/*
 * Decoded phone-check reply: status, phone number, and flags for call and flash-call validity, all
 * required.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidationResult(
    val status: String,
    val phoneNumber: PhoneNumber,
    val validForCall: Boolean,
    val validForFlashCall: Boolean
)
