/*
 * Reads and writes SetHeaderPayload as an eight-element structure: a required type followed by
 * seven optional, nullable elements. Deserialize takes elements in whatever order the decoder
 * reports them, keeps each in its own variable and sets one bit per element in seen0. It then
 * hands the mask and all the values to the SetHeaderPayload constructor without checking for
 * missing elements itself. Serialize always writes type and writes each optional element only when
 * it is non-null or the encoder asks for defaults. Slots 0, 5 and 6 of
 * SetHeaderPayload.fieldSerializers must stay non-null, because the code below reads each of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SetHeaderPayloadSerializer : GeneratedSerializer<SetHeaderPayload> {
    /**
     * Only type is non-optional; the index order here must match the slot order in
     * childSerializers and the index passed at each encode and decode call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayload", this, 8).apply {
            addElement("type", false)
            addElement("title", true)
            addElement("subtitle", true)
            addElement("image", true)
            addElement("customBackButtonHandling", true)
            addElement("rightButtons", true)
            addElement("backgroundColor", true)
            addElement("select", true)
        }

    /**
     * Entries line up with descriptor indices. Slots 0, 5 and 6 come from the SetHeaderPayload
     * companion, while select uses SetHeaderPayloadSelect.serializer() directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SetHeaderPayload.fieldSerializers[0]!!,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        (SetHeaderPayload.fieldSerializers[5] as KSerializer<List<YteamSdkHeaderButton>>).nullable,
        (SetHeaderPayload.fieldSerializers[6] as KSerializer<SheetSurface>).nullable,
        SetHeaderPayloadSelect.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): SetHeaderPayload {
        val reader = decoder.beginStructure(descriptor)
        // Bits run 1, 2, 4 up to 128 for indices 0 to 7; input with only type and title gives
        // seen0 = 1 or 2 = 3, leaving the other six values null.
        var seen0 = 0
        var o0: ScrollVisibility? = null
        var o1: String? = null
        var o2: String? = null
        var o3: String? = null
        var o4: Boolean? = null
        var o5: List<YteamSdkHeaderButton>? = null
        var o6: SheetSurface? = null
        var o7: SetHeaderPayloadSelect? = null

        var reading = true
        while (reading) {
            // Any index outside 0 to 7 reported by the decoder ends decoding with
            // UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    o0 = reader.decodeSerializableElement(
                        descriptor, 0, SetHeaderPayload.fieldSerializers[0] as KSerializer<ScrollVisibility>, o0
                    )
                    seen0 = seen0 or 1
                }
                1 -> {
                    o1 = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), o1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    o2 = reader.decodeNullableSerializableElement(descriptor, 2, String.serializer(), o2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    o3 = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer(), o3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    // An absent element and an explicit null differ only in the mask: both leave
                    // o4 null, but only the explicit null sets bit 16.
                    o4 = reader.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), o4)
                    seen0 = seen0 or 16
                }
                5 -> {
                    o5 = reader.decodeNullableSerializableElement(
                        descriptor, 5,
                        SetHeaderPayload.fieldSerializers[5] as KSerializer<List<YteamSdkHeaderButton>>, o5
                    )
                    seen0 = seen0 or 32
                }
                6 -> {
                    o6 = reader.decodeNullableSerializableElement(
                        descriptor, 6, SetHeaderPayload.fieldSerializers[6] as KSerializer<SheetSurface>, o6
                    )
                    seen0 = seen0 or 64
                }
                7 -> {
                    // select follows the same absent-versus-null rule, and the current o7 is
                    // passed as the previous value in case the element appears more than once.
                    o7 = reader.decodeNullableSerializableElement(descriptor, 7, SetHeaderPayloadSelect.serializer(), o7)
                    seen0 = seen0 or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // No required-field check runs here; seen0 is passed first, so the constructor receives
        // presence information along with values that may still be null.
        return SetHeaderPayload(seen0, o0, o1, o2, o3, o4, o5, o6, o7)
    }

    override fun serialize(encoder: Encoder, value: SetHeaderPayload) {
        val writer = encoder.beginStructure(descriptor)

        // type is always written, even under settings that omit default values.
        writer.encodeSerializableElement(
            descriptor, 0, SetHeaderPayload.fieldSerializers[0] as KSerializer<ScrollVisibility>, value.type
        )
        // Each optional element follows the same rule; with Json's encodeDefaults off, a null
        // title is left out entirely rather than written as null.
        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            writer.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.subtitle)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 3) || value.image != null) {
            writer.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.image)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 4) || value.customBackButtonHandling != null) {
            writer.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.customBackButtonHandling)
        }
        // A non-null but empty rightButtons list still passes the null check and is written.
        if (writer.shouldEncodeElementDefault(descriptor, 5) || value.rightButtons != null) {
            writer.encodeNullableSerializableElement(
                descriptor, 5,
                SetHeaderPayload.fieldSerializers[5] as KSerializer<List<YteamSdkHeaderButton>>, value.rightButtons
            )
        }
        if (writer.shouldEncodeElementDefault(descriptor, 6) || value.backgroundColor != null) {
            writer.encodeNullableSerializableElement(
                descriptor, 6, SetHeaderPayload.fieldSerializers[6] as KSerializer<SheetSurface>, value.backgroundColor
            )
        }
        if (writer.shouldEncodeElementDefault(descriptor, 7) || value.select != null) {
            writer.encodeNullableSerializableElement(descriptor, 7, SetHeaderPayloadSelect.serializer(), value.select)
        }

        // The structure is closed after the last element; if every optional element is skipped
        // above, the written structure holds only type.
        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
