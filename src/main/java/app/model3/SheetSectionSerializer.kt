/*
 * Reads and writes a SheetSection as a structure of two required strings, title at index 0 and
 * subtitle at index 1. deserialize collects the fields in whatever order the decoder yields them
 * and marks each one read as a bit in a mask. It then hands that mask, with values that may still
 * be null, to SheetSection's constructor. serialize writes both fields in index order. The
 * descriptor's element order, childSerializers and the indices used in both methods must stay in
 * step.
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

/**
 * A text of the showErrorScreen payload (its header or footer): title (Russian) and subtitle
 * (other languages), both required; SheetSection's constructor checks the bits.
 */
@OptIn(InternalSerializationApi::class)
object SheetSectionSerializer : GeneratedSerializer<SheetSection> {
    /**
     * This serializer is passed to the descriptor so that element types can come from
     * childSerializers. The order of the addElement calls fixes the indices 0 and 1, and false
     * marks each element as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.ShowErrorScreenText", this, 2).apply {
            addElement("title", false)
            addElement("subtitle", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): SheetSection {
        val reader = decoder.beginStructure(descriptor)
        // The bit for title is 1 and the bit for subtitle is 2. Input with only a title leaves 1,
        // input with both leaves 3, and a repeated key only sets the same bit again while the
        // later value wins.
        var seen0 = 0
        var title: String? = null
        var subtitle: String? = null
        while (true) {
            // Any index other than 0 or 1 that the decoder reports ends decoding with
            // UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { title = reader.decodeStringElement(descriptor, 0); seen0 = seen0 or 1 }
                1 -> { subtitle = reader.decodeStringElement(descriptor, 1); seen0 = seen0 or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)
        return SheetSection(seen0, title, subtitle)
    }

    override fun serialize(encoder: Encoder, value: SheetSection) {
        val writer = encoder.beginStructure(descriptor)
        // No mask is needed when writing, because both fields are always written.
        writer.encodeStringElement(descriptor, 0, value.title)
        writer.encodeStringElement(descriptor, 1, value.subtitle)
        writer.endStructure(descriptor)
    }
}
