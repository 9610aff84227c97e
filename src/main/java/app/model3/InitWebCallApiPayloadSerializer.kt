/*
 * Encodes and decodes InitWebCallApiPayload as a three-element structure. The descriptor fixes
 * element names and indices, and childSerializers lists the serializer for each index. Deserialize
 * loops over the element indices the decoder reports, stores each value and records it in a bit
 * mask. After the structure ends, all three elements must be present or decoding fails. Serialize
 * always writes all three in index order, taking the list serializer from
 * InitWebCallApiPayload.fieldSerializers, so slot 2 there must stay non-null.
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
object InitWebCallApiPayloadSerializer : GeneratedSerializer<InitWebCallApiPayload> {
    /**
     * Indices 0 to 2 assigned here are the ones every encode and decode call below passes, and all
     * three elements are marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.InitWebCallApiPayload", this, 3).apply {
            addElement("sdkVersion", false)
            addElement("serviceVersion", false)
            addElement("supportedMethods", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), InitWebCallApiPayload.fieldSerializers[2]!!
    )

    override fun deserialize(decoder: Decoder): InitWebCallApiPayload {
        val reader = decoder.beginStructure(descriptor)
        // Bit 1 is sdkVersion, 2 is serviceVersion and 4 is supportedMethods; a payload without
        // supportedMethods leaves seen0 = 3, and 3 and 7 = 3 fails the check below.
        var seen0 = 0
        var o0: String? = null
        var o1: String? = null
        var o2: List<String>? = null

        var reading = true
        while (reading) {
            // Elements may arrive in any order; when a string element repeats, the later value
            // overwrites the earlier one.
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    o0 = reader.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    o1 = reader.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    o2 = reader.decodeSerializableElement(
                        descriptor, 2, InitWebCallApiPayload.fieldSerializers[2] as KSerializer<List<String>>, o2
                    )
                    seen0 = seen0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // every field is required
        if (7 != (seen0 and 7)) {
            throwMissingFieldException(seen0, 7, descriptor)
        }
        // The non-null assertions hold here because each bit is set only right after its variable
        // receives a decoded value.
        return InitWebCallApiPayload(o0!!, o1!!, o2!!)
    }

    override fun serialize(encoder: Encoder, value: InitWebCallApiPayload) {
        val writer = encoder.beginStructure(descriptor)

        writer.encodeStringElement(descriptor, 0, value.sdkVersion)
        writer.encodeStringElement(descriptor, 1, value.serviceVersion)
        writer.encodeSerializableElement(
            descriptor, 2, InitWebCallApiPayload.fieldSerializers[2] as KSerializer<List<String>>, value.supportedMethods
        )

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
