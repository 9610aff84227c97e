/*
 * Holds WebAuthn registration options, nesting User and CredentialDescriptor values alongside the
 * other option types.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * Decoding requires rp, user, challenge and pubKeyCredParams; the other four fields default to
 * null when absent.
 */
@Serializable
data class WebAuthNRegisterData(val rp: Rp, val user: User, val challenge: String, val pubKeyCredParams: List<PubKeyCredParams>, val timeout: Long? = null, val excludeCredentials: List<CredentialDescriptor>? = null, val authenticatorSelection: AuthenticatorSelection? = null, val attestation: String? = null)
