/*
 * Serializable error payload that maps each key to its list of error details.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GapErrorResponse(
    val errors: Map<String, List<ErrorDetail>>,
)
