package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2

/** For whom a language is suggested: the environment and the login being signed in. */
internal data class BouncerState(val environment: Environment2, val login: String?)
