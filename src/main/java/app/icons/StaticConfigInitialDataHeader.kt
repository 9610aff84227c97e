/*
 * Holds a list of icon strings and a height. StaticConfigInitialDataHeaderSerializer encodes and
 * decodes it and requires both.
 */
package app.icons

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = StaticConfigInitialDataHeaderSerializer::class)
data class StaticConfigInitialDataHeader(
    val icons: List<String>,
    val height: Int,
) {
    companion object {
        /**
         * Slot 0 feeds the icons element in the serializer; height's slot is null because the
         * serializer uses Int directly.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(String.serializer()),
            null,
        )
    }
}
