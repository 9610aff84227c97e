package com.yandex.passport.api

/** The gender an account's profile states. */
enum class Gender { MALE, FEMALE }
