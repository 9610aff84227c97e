/*
 * Serializable wrapper holding one Office object under the JSON key office.
 */
package app.gap.api

import app.booking2.Office
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val office: Office,
)
