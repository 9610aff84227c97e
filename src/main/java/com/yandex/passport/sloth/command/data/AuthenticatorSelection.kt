package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * The page's authenticator requirements for a WebAuthN registration; every field may be left out.
 */
@Serializable
data class AuthenticatorSelection(
    val authenticatorAttachment: String? = null,
    val residentKey: String? = null,
    val requireResidentKey: Boolean? = null,
    val userVerification: String? = null,
)
