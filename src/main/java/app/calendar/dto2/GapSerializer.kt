/*
 * Reads and writes a Gap as a five-element structure of id, from, to, type and fullDay. The two
 * times are handled by DateTimeSerializer and the rest by primitive element encoding. deserialize
 * takes elements in whatever order the decoder reports them, records each in a bitmask and passes
 * the mask with the collected values to Gap's constructor. serialize writes every element in index
 * order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto2

import datetime.DateTime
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
import serializers.DateTimeSerializer

object GapSerializer : GeneratedSerializer<Gap> {
    /**
     * Each element is added with false, so none is optional in the descriptor. The element names
     * are the keys formats use, and renaming one changes the encoded form.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarContent.Result.Gap", GapSerializer, 5).apply {
        addElement("id", false)
        addElement("from", false)
        addElement("to", false)
        addElement("type", false)
        addElement("fullDay", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            DateTimeSerializer,
            DateTimeSerializer,
            String.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): Gap {
        // one bit per field that has been read
        var bitMask0 = 0
        // id and fullDay begin as 0 and false only as placeholders; the bitmask, not the value,
        // tells whether they came from input. With all five read the mask is 0x1F.
        var id: Int = 0
        var from: DateTime? = null
        var to: DateTime? = null
        var type: String? = null
        var fullDay: Boolean = false
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // The previous from value is passed in, so a repeated element is decoded
                    // together with what was read before.
                    from = composite.decodeSerializableElement(descriptor, 1, DateTimeSerializer, from)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    to = composite.decodeSerializableElement(descriptor, 2, DateTimeSerializer, to)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    type = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    fullDay = composite.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                -1 -> {
                    composite.endStructure(descriptor)
                    // The argument order follows Gap's constructor: the mask first, then the
                    // values in descriptor order.
                    return Gap(bitMask0, id, from, to, type, fullDay)
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Gap) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeSerializableElement(descriptor, 1, DateTimeSerializer, value.from)
        composite.encodeSerializableElement(descriptor, 2, DateTimeSerializer, value.to)
        composite.encodeStringElement(descriptor, 3, value.type)
        composite.encodeBooleanElement(descriptor, 4, value.fullDay)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
