/*
 * Serializable holder for a single error code string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetail(val code: String)
