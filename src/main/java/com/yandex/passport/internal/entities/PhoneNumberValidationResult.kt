package com.yandex.passport.internal.entities

/**
 * Information about the phone number.
 */
data class PhoneNumberValidationResult(
    val formattedPhoneNumber: String,
    val validForCall: Boolean,
    val validForFlashCall: Boolean,
)
