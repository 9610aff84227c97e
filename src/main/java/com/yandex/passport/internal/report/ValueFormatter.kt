/*
 * Converters usable as plain functions: quote a string, print a number's low byte as two hex
 * digits, or call toString.
 */
package com.yandex.passport.internal.report

enum class ValueFormatter : (Any?) -> Any {
    QUOTED {
        override fun invoke(p1: Any?): Any = "\"${p1 as String}\""
    },
    HEX_BYTE {
        override fun invoke(p1: Any?): Any = "%02x".format((p1 as Number).toByte())
    },
    STRING_OF {
        override fun invoke(p1: Any?): Any = p1.toString()
    },
}
