/*
 * Serializable record pairing an app package name and platform with a list of badge strings.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class AppConfigurations(
    val `package`: String,
    val platform: String,
    val badges: List<String>
) {
    companion object
}
