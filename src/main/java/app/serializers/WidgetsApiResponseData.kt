/*
 * Per-handle payload: host, status code and content, all required on decode.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable(with = WidgetsApiResponseDataSerializer::class)
data class WidgetsApiResponseData(
    val host: String,
    val status: Int,
    val content: String
)
