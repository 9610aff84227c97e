/*
 * Reads and writes CalendarLayerNotification as a structure of two string elements, channel at
 * index 0 and offset at index 1. deserialize gathers the elements in whatever order the decoder
 * reports them and records each in a bitmask. It then hands both to the class's bitmask
 * constructor, which rejects a structure missing either one. serialize always writes both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto2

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

object CalendarLayerNotificationSerializer : GeneratedSerializer<CalendarLayerNotification> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarLayerNotification", CalendarLayerNotificationSerializer, 2).apply {
        addElement("channel", false)
        addElement("offset", false)
    }

    /**
     * The order must match the element indexes declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
        )
    }

    /**
     * Loops until decodeElementIndex reports -1, the end of the structure. A repeated element
     * overwrites the earlier value and leaves its bit set. An index outside the descriptor raises
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): CalendarLayerNotification {
        // one bit per field that has been read
        var bitMask0 = 0
        var channel: String? = null
        var offset: String? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    channel = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    offset = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                -1 -> {
                    composite.endStructure(descriptor)
                    // endStructure has to come before the return so the decoder consumes the
                    // closing of the structure.
                    return CalendarLayerNotification(bitMask0, channel, offset)
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: CalendarLayerNotification) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.channel)
        composite.encodeStringElement(descriptor, 1, value.offset)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
