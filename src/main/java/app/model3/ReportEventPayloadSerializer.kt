/*
 * Encodes ReportEventPayload as a two-element structure of name and data. Deserialize accepts the
 * elements in any order, marking name with bit 1 and data with bit 2, and fails unless both bits
 * are set once the structure ends. Serialize always writes name and then data. The data map uses
 * the serializer stored at ReportEventPayload.fieldSerializers[1], which childSerializers asserts
 * is non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ReportEventPayloadSerializer : GeneratedSerializer<ReportEventPayload> {
    /**
     * The element indices fixed here (0 for name, 1 for data) are the ones every call below
     * passes, and neither element is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.ReportEventPayload", this, 2).apply {
            addElement("name", false)
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), ReportEventPayload.fieldSerializers[1]!!
    )

    override fun deserialize(decoder: Decoder): ReportEventPayload {
        val reader = decoder.beginStructure(descriptor)
        // With data missing, seen0 is 1, and 1 and 3 = 1 is not 3, so decoding stops with a
        // missing-field error for the absent element.
        var seen0 = 0
        var o0: String? = null
        var o1: Map<String, String>? = null

        var reading = true
        while (reading) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    o0 = reader.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    o1 = reader.decodeSerializableElement(
                        descriptor, 1, ReportEventPayload.fieldSerializers[1] as KSerializer<Map<String, String>>, o1
                    )
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, descriptor)
        }
        // Both assertions hold because the check above proves each variable was assigned.
        return ReportEventPayload(o0!!, o1!!)
    }

    override fun serialize(encoder: Encoder, value: ReportEventPayload) {
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.name)
        writer.encodeSerializableElement(
            descriptor, 1, ReportEventPayload.fieldSerializers[1] as KSerializer<Map<String, String>>, value.data
        )

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
