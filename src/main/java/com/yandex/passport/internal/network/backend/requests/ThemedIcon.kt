/*
 * Serializable pair of icon strings for light and dark themes; both are required.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class ThemedIcon(
    val light: String,
    val dark: String,
) {
    companion object
}
