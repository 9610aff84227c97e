/*
 * Serializable chief record whose JSON first_name and last_name keys map to camelCase properties.
 */
package app.gap.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Chief(
    val login: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
)
