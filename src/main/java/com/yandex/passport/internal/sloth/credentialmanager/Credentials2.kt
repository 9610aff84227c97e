package com.yandex.passport.internal.sloth.credentialmanager

/**
 * Password may be null; isFromDialog marks credentials picked in a dialog.
 */
data class Credentials(
    val username: String,
    val password: String?,
    val isFromDialog: Boolean
)
