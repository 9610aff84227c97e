package com.yandex.passport.internal.entities

/** The kind of the phone number a registration goes on with (kept in the track by its name). */
enum class PhoneType { MOBILE, OTHER }
