/*
 * Serializable subscription summary with a required subscribers_count and a chief that is null
 * when absent.
 */
package app.gap.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subscriptions(
    @SerialName("subscribers_count") val subscribersCount: Int,
    val chief: Chief? = null,
)
