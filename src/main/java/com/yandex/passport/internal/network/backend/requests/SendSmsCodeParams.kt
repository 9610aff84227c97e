package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

/** The phone number of the track to send a confirmation code to by SMS, and for which app. */
data class SendSmsCodeParams(
    val environment: Environment2,
    val trackId: String,
    val phoneNumber: String?,
    val language: String,
    val country: String?,
    val packageName: String,
    val authBySms: Boolean,
)
