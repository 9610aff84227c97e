package com.yandex.passport.api

/** The options of the account list screen as the public API sees them. */
interface AccountListPropertiesContract {
    val showMode: ShowMode
    val branding: Branding
    val showCloseButton: Boolean
    val markPlusUsers: Boolean
}
