package com.yandex.passport.api

/** The colours of the sign-in screens: light, dark, or as the system is set. */
enum class PassportTheme { LIGHT, DARK, FOLLOW_SYSTEM }
