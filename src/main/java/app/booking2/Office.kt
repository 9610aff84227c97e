/*
 * Serializable record pairing an integer office id with its name.
 */
package app.booking2

import kotlinx.serialization.Serializable

@Serializable
data class Office(
    val id: Int,
    val name: String
)
