/*
 * Holds the decoded manifest, which is five strings, a two-level string map and an AppDescription,
 * all read and written by CalendarManifestJsonSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.manifest

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = CalendarManifestJsonSerializer::class)
data class CalendarManifestJson(
    val staticHost: String,
    val staticUrl: String,
    val lang: String,
    val indexPage: String,
    val dynamicHost: String,
    val localizationContainer: Map<String, Map<String, String>>,
    val appDescription: AppDescription,
) {
            companion object {
        /**
         * Slot i belongs to constructor property i. Only slot 5, the nested map, is filled, and it
         * uses LinkedHashMapSerializer, so decoded maps keep their key order.
         */
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, null, null, null, null, LinkedHashMapSerializer(StringSerializer, LinkedHashMapSerializer(StringSerializer, StringSerializer)), null)
    }
}
