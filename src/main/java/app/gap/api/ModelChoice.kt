/*
 * Serializable choice option pairing an integer value with a text label.
 */
package app.gap.api

import kotlinx.serialization.Serializable

@Serializable
data class ModelChoice(
    val value: Int,
    val label: String,
)
