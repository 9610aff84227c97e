/*
 * Decoded countries reply; neither field has a default, so both must be present.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class CountriesResult(
    val status: String,
    val countries: List<String>,
)
