/*
 * Response model for the "status" and "otp" JSON keys. Because otp defaults to null, a body
 * without that key still decodes.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpResult(
    @SerialName("status")
    val status: String,

    @SerialName("otp")
    val otp: String? = null,
) {
    override fun toString() = "Result(status=$status, otp=$otp)"
}
