/*
 * Maps a SheetList to and from a one-element structure whose single element, widgets, is a string
 * list handled by SheetList.fieldSerializers[0]. Deserialize loops until the decoder signals the
 * end and records in a one-bit mask whether widgets was seen. It then passes that mask, together
 * with the list that may still be null, to the SheetList constructor. Serialize writes the items
 * list under index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object RefreshDataPayloadSerializer : GeneratedSerializer<SheetList> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.RefreshDataPayload", this, 1).apply {
            addElement("widgets", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SheetList.fieldSerializers[0]!!
    )

    override fun deserialize(decoder: Decoder): SheetList {
        val reader = decoder.beginStructure(descriptor)
        var seen0 = 0
        // Stays null when the input has no widgets element; this method runs no missing-field
        // check, so the mask is the only record of presence.
        var o0: List<String>? = null

        var reading = true
        while (reading) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    o0 = reader.decodeSerializableElement(
                        descriptor, 0, SheetList.fieldSerializers[0] as KSerializer<List<String>>, o0
                    )
                    seen0 = seen0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        return SheetList(seen0, o0)
    }

    override fun serialize(encoder: Encoder, value: SheetList) {
        val writer = encoder.beginStructure(descriptor)

        // value.items is cast to List<String> to match the element serializer that deserialize
        // uses for the same index.
        writer.encodeSerializableElement(
            descriptor, 0, SheetList.fieldSerializers[0] as KSerializer<List<String>>, value.items as List<String>
        )

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
