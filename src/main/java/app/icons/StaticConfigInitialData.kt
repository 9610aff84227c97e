/*
 * A wrapper around a string-to-string map. StaticConfigInitialDataSerializer encodes and decodes
 * it and requires the map element.
 */
package app.icons

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = StaticConfigInitialDataSerializer::class)
data class StaticConfigInitialData(
    val data: Map<String, String> = emptyMap(),
) {
    companion object {
        /**
         * Slot 0 is the map serializer that StaticConfigInitialDataSerializer uses for the data
         * element.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            MapSerializer(String.serializer(), String.serializer()),
        )
    }
}
