/*
 * Decoded device code answer in which a missing verificationUrl becomes null, while the other four
 * fields must be present.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCodeResult2(
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String? = null,
    val interval: Int,
    val expiresIn: Int,
) {
    override fun toString(): String =
        "Result(deviceCode=$deviceCode, userCode=$userCode, verificationUrl=$verificationUrl, interval=$interval, expiresIn=$expiresIn)"
}
