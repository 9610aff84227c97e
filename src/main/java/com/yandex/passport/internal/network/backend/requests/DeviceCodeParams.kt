/*
 * Plain, non-serializable bundle of the values a device-code call needs.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

internal data class DeviceCodeParams(
    val environment: Environment2,
    val locationId: Long,
    val masterToken: String,
    val userCode: String,
    val clientId: String,
    val language: String,
)
