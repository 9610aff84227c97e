package com.yandex.passport.internal.sloth.credentialmanager

/**
 * Password may be null; isFromDialog marks credentials picked in a dialog.
 */
data class Credentials(
    val username: String,
    val password: String?,
    val isFromDialog: Boolean
)

/** The same credentials under the name the auto-login contract and the event handler use. */
typealias Credentials2 = Credentials
