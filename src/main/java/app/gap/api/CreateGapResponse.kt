/*
 * Serializable response carrying a single integer id decoded from JSON.
 */
package app.gap.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateGapResponse(
    val id: Int,
)
