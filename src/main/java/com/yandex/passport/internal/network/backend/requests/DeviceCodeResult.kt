/*
 * Serializable response to the device-code request, holding status, URLs, track id, CSRF token,
 * the user code and a numeric expiry.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceCodeResult(
    val status: String,
    val url: String,
    val trackId: String,
    val csrfToken: String,
    val userCode: String,
    val expiresIn: Long,
    val verificationUrl: String
) {
    companion object {}

    /**
     * Prints under the short name Result, not the class name.
     */
    override fun toString(): String =
        "Result(status=$status, url=$url, trackId=$trackId, csrfToken=$csrfToken, userCode=$userCode, expiresIn=$expiresIn, verificationUrl=$verificationUrl)"
}
