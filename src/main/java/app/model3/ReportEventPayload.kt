/*
 * Serializable event report made of a name and a string-to-string data map, handled by
 * ReportEventPayloadSerializer.
 */
package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ReportEventPayloadSerializer::class)
data class ReportEventPayload(
    val name: String,
    val data: kotlin.collections.Map<String, String>,
) {
    companion object {
        /**
         * Slot 1 holds the map serializer that the custom serializer reads at index 1; slot 0 is
         * null.
         */
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> =
            arrayOf(null, MapSerializer(String.serializer(), String.serializer()))
    }
}
