package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a request for a confirmation code by SMS: how long until a new code may be asked
 * for (seconds), the length of the code, and the phone number it went to.
 */
@Serializable
data class TokenResponse(
    @SerialName("delay_seconds") val delaySeconds: Long,
    @SerialName("code_length") val codeLength: Int,
    @SerialName("phone_number") val phoneNumber: String? = null,
)
