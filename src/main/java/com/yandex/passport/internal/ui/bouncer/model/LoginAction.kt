package com.yandex.passport.internal.ui.bouncer.model

/**
 * How a sign-in ended (the result's login action); written from its users, with the values
 * features/EnumLabels' getAuthStepName gives the login action's codes 1..7.
 */
internal enum class LoginAction {
    EMPTY,
    PASSWORD,
    REGISTRATION,
    MAGIC_LINK,
    SMS,
    LOGIN_RESTORE,
    REG_NEO_PHONISH,
}
