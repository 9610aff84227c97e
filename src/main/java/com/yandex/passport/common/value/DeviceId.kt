package com.yandex.passport.common.value

/**
 * Typed wrapper around a device identifier.
 */
data class DeviceId(val value: String)
