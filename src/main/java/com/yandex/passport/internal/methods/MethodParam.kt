package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Reads and writes one typed value in a Bundle under [key].
 */
interface MethodParam {
    val key: String?

    fun parse(bundle: Bundle): Any?

    fun write(bundle: Bundle, value: Any?)

    fun read(bundle: Bundle): Any? = parse(bundle)
}
