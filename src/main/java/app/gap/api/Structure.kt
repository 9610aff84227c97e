/*
 * Serializable structure whose only field is the office ModelChoiceItem.
 */
package app.gap.api

import kotlinx.serialization.Serializable

@Serializable
data class Structure(
    val office: ModelChoiceItem,
)
