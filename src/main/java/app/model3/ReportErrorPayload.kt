/*
 * Serializable error report made of a message and a string-to-string data map, handled by
 * ReportErrorPayloadSerializer.
 */
package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ReportErrorPayloadSerializer::class)
data class ReportErrorPayload(
    val message: String,
    val data: kotlin.collections.Map<String, String>,
) {
    companion object {
        /**
         * Slot 1 holds the map serializer that the custom serializer reads at index 1.
         */
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> =
            arrayOf(null, MapSerializer(String.serializer(), String.serializer()))
    }
}
