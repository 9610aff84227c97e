/*
 * Builds a suspend block that emits one value into the collector.
 */
package com.yandex.passport.internal.impl

import Sd.C_2
import Vd.c0_2

internal fun emitValue(collector: c0_2<in Any?>, value: Any?): suspend C_2.() -> Unit = {
    collector.emit(value)
}
