/*
 * Serializable URL payload with an optional file name that defaults to null.
 */
package app.model3

import kotlinx.serialization.Serializable

@Serializable(with = OpenUrlPayloadSerializer::class)
data class OpenUrlPayload(
    val url: String,
    val fileName: String? = null,
)
