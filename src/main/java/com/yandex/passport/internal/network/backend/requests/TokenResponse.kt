package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to the SMS code request (RequestFactory4): how many seconds until another code may be
 * asked for, the code's length and the number it was sent to. Written from its reader
 * (RequestFactory3 kind 2); the wire names follow the request's own field names.
 */
@Serializable
data class TokenResponse(
    @SerialName("delay") val delaySeconds: Long,
    @SerialName("code_length") val codeLength: Int,
    @SerialName("number") val phoneNumber: String? = null,
)
