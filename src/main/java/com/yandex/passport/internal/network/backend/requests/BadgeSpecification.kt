/*
 * Serializable badge description: a name plus string and themed-icon maps, each keyed by string.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class BadgeSpecification(
    val name: String,
    val strings: HashMap<String, String>,
    val icons: HashMap<String, ThemedIcon>
)
