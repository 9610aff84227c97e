package com.yandex.passport.internal.impl

import Vd.c0_2

/**
 * Inline, so emit suspends the caller directly with no extra wrapping.
 */
internal suspend inline fun c0_2<in Any?>.emitValue(value: Any?) {
    this.emit(value)
}
