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
    ;

    companion object {
        /** The login action of code 1..7 (getAuthStepName's codes); any other code is EMPTY. */
        fun fromCode(code: Int): LoginAction = entries.getOrElse(code - 1) { EMPTY }
    }
}
