package com.yandex.passport.internal.entities

/** How a phone number is confirmed when a code is asked for (SmsAuthParams): by a code in an SMS. */
enum class ConfirmMethod {
    BY_SMS,
}
