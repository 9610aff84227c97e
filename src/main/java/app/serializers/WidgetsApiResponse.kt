/*
 * Top-level widgets response: a map from Int key to per-handle data. The companion keeps the one
 * map serializer that WidgetsApiResponseSerializer reuses for childSerializers, decoding and
 * encoding.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = WidgetsApiResponseSerializer::class)
data class WidgetsApiResponse(
    val handlesData: Map<Int, WidgetsApiResponseData>
) {
    companion object {
        internal val serializers: Array<KSerializer<Map<Int, WidgetsApiResponseData>>> = arrayOf(
            MapSerializer(Int.serializer(), WidgetsApiResponseDataSerializer)
        )
    }
}
