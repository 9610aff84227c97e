/*
 * Serializable payload carrying SDK and service version strings plus a list of supported method
 * names, encoded through InitWebCallApiPayloadSerializer.
 */
package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = InitWebCallApiPayloadSerializer::class)
data class InitWebCallApiPayload(
    val sdkVersion: String,
    val serviceVersion: String,
    val supportedMethods: List<String>
) {
    companion object {
        /**
         * Slot order mirrors property order; the null slots are plain strings, and slot 2 holds
         * the string-list serializer that the custom serializer reuses.
         */
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(String.serializer()))
    }
}
