/*
 * Holds WebAuthn sign-in options; only challenge and rpId must be present, and the other fields
 * default to null.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class WebAuthNAuthData(val challenge: String, val timeout: Long? = null, val rpId: String, val allowCredentials: List<CredentialDescriptor>? = null, val userVerification: String? = null)
