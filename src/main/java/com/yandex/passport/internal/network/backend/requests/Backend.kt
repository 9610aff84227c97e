/*
 * Serializable holder of app id and location lists; any key missing from the input decodes to an
 * empty list.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class Backend(
    val appIds: List<String> = emptyList(),
    val locations: List<Location> = emptyList()
) {
    companion object
}
