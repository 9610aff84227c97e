/*
 * Serializable WebAuthn credential reference; when transports is absent from the input it decodes
 * as null.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class CredentialDescriptor(val id: String, val type: String, val transports: List<String>? = null)
