package com.yandex.passport.common.value

/**
 * Typed wrapper around UUID.
 */
data class Uuid(val value: String)
