package com.yandex.passport.internal.ui.bouncer.model

/**
 * Keeps what the sign-in page hands over beside the account (the phone number it stored) until the
 * bouncer's result is built.
 */
internal class AdditionalInfoSaver {
    var phoneNumber: String? = null
}
