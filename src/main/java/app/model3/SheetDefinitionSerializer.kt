/*
 * Reads and writes the showErrorScreen payload one element at a time by the descriptor's six
 * names. While decoding it sets one bit in seen0 per element read (1, 2, 4, 8, 16 and 32 for
 * indexes 0 to 5) and hands the collected locals to SheetDefinition. Encoding writes the five
 * required elements every time and writes extras only when needed. The descriptor,
 * childSerializers and the index branches in both directions must keep the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

/**
 * The showErrorScreen payload: id, label, count, header and footer must be present (count, header
 * and footer may be null), extras is optional; SheetDefinition's constructor checks the bits.
 */
@OptIn(InternalSerializationApi::class)
object SheetDefinitionSerializer : GeneratedSerializer<SheetDefinition> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.ShowErrorScreenPayload", this, 6).apply {
            addElement("id", false)
            addElement("label", false)
            addElement("count", false)
            addElement("header", false)
            addElement("footer", false)
            // Only extras is marked optional. For example,
            // {"id":"a","label":"b","count":null,"header":null,"footer":null} decodes with seen0 =
            // 31, while dropping "footer" leaves 15 and the constructor rejects it.
            addElement("extras", true)
        }

    /**
     * The nullable wrappers let count, header, footer and extras be JSON null, and each entry must
     * sit at its element's descriptor index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), Int.serializer().nullable,
        SheetSectionSerializer.nullable, SheetSectionSerializer.nullable, JsonElement.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): SheetDefinition {
        val reader = decoder.beginStructure(descriptor)
        var seen0 = 0
        var id: String? = null
        var label: String? = null
        var count: Int? = null
        var header: SheetSection? = null
        var footer: SheetSection? = null
        var extras: JsonElement? = null
        while (true) {
            // Indexes arrive in input order, so the keys may come in any order. An index outside 0
            // to 5 throws UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = reader.decodeStringElement(descriptor, 0); seen0 = seen0 or 1 }
                1 -> { label = reader.decodeStringElement(descriptor, 1); seen0 = seen0 or 2 }
                // A key that appears twice overwrites the earlier local, so the last value read
                // wins.
                2 -> { count = reader.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), count); seen0 = seen0 or 4 }
                3 -> { header = reader.decodeNullableSerializableElement(descriptor, 3, SheetSectionSerializer, header); seen0 = seen0 or 8 }
                4 -> { footer = reader.decodeNullableSerializableElement(descriptor, 4, SheetSectionSerializer, footer); seen0 = seen0 or 16 }
                // The bit records that the key was present, so an explicit null still sets 32.
                5 -> { extras = reader.decodeNullableSerializableElement(descriptor, 5, JsonElement.serializer(), extras); seen0 = seen0 or 32 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)
        // The locals stay null for keys never read, and the bitmask is what tells that case apart
        // from an explicit null.
        return SheetDefinition(seen0, id, label, count, header, footer, extras)
    }

    override fun serialize(encoder: Encoder, value: SheetDefinition) {
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, value.id)
        writer.encodeStringElement(descriptor, 1, value.label)
        writer.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.count)
        writer.encodeNullableSerializableElement(descriptor, 3, SheetSectionSerializer, value.header)
        writer.encodeNullableSerializableElement(descriptor, 4, SheetSectionSerializer, value.footer)
        // A null extras is left out of the output unless the format is set to encode defaults. By
        // contrast, null count, header and footer are always written out as null.
        if (writer.shouldEncodeElementDefault(descriptor, 5) || value.extras != null) {
            writer.encodeNullableSerializableElement(descriptor, 5, JsonElement.serializer(), value.extras)
        }
        writer.endStructure(descriptor)
    }
}
