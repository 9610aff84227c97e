/*
 * Decoded master-token reply: status and master token are required, and the client token may be
 * absent.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
data class MasterTokenResult(
    val status: String,
    val masterToken: String,
    val clientToken: String? = null
)
