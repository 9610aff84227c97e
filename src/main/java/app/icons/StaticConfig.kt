/*
 * The top-level configuration record, with nested platform, initial data and header records.
 * StaticConfigSerializer encodes and decodes it and requires all seven properties, so the version
 * and token defaults apply only when an instance is built in code.
 */
package app.icons

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = StaticConfigSerializer::class)
data class StaticConfig(
    val version: String = "6",
    val supportedMethods: List<String>,
    val token: String = "",
    val platform: StaticConfigPlatform,
    val features: Map<String, Boolean>,
    val initialData: StaticConfigInitialData,
    val header: StaticConfigInitialDataHeader,
) {
    companion object {
        /**
         * Slots follow constructor parameter order. StaticConfigSerializer reads slots 1 and 4
         * with !!, so those two must stay non-null.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(String.serializer()),
            null,
            null,
            MapSerializer(String.serializer(), Boolean.serializer()),
            null,
            null,
        )
    }
}
