/*
 * Reads and writes an Event as a six-element structure: id, type, the from and to times, name and
 * a list of conference rooms. The two times go through DateTimeSerializer. The room list goes
 * through the serializer stored at index 5 of Event.childSerializers, which childSerializers,
 * deserialize and serialize all read, so the three stay in step. Decoding gathers elements in any
 * order, sets one bit per element read and passes the mask with the values to Event's constructor.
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

object EventSerializer : GeneratedSerializer<Event> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarContent.Result.Event", EventSerializer, 6).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("from", false)
        addElement("to", false)
        addElement("name", false)
        addElement("conferenceRooms", false)
    }

    /**
     * The array must follow descriptor indexes 0 to 5. Index 5 must be non-null in
     * Event.childSerializers or the assertion throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            String.serializer(),
            DateTimeSerializer,
            DateTimeSerializer,
            String.serializer(),
            Event.childSerializers[5]!!,
        )
    }

    override fun deserialize(decoder: Decoder): Event {
        // one bit per field that has been read
        var bitMask0 = 0
        // These are placeholders until read. For example, an input carrying every element but name
        // leaves bit 0x10 clear, so the mask reaches the constructor as 0x2F instead of 0x3F.
        var id: Int = 0
        var type: String? = null
        var from: DateTime? = null
        var to: DateTime? = null
        var name: String? = null
        var conferenceRooms: List<ConferenceRoom>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> = Event.childSerializers
        while (true) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    type = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    // The earlier from value, null on first read, is passed as the previous value,
                    // so a repeated element is decoded with what was read before.
                    from = composite.decodeSerializableElement(descriptor, 2, DateTimeSerializer, from)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    to = composite.decodeSerializableElement(descriptor, 3, DateTimeSerializer, to)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    name = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    // The result is cast to List<ConferenceRoom> because the serializer comes from
                    // an untyped array.
                    conferenceRooms = composite.decodeSerializableElement(descriptor, 5, serializers[5]!!, conferenceRooms) as List<ConferenceRoom>
                    bitMask0 = bitMask0 or 0x20
                }
                -1 -> {
                    composite.endStructure(descriptor)
                    return Event(bitMask0, id, type, from, to, name, conferenceRooms)
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Event) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.type)
        composite.encodeSerializableElement(descriptor, 2, DateTimeSerializer, value.from)
        composite.encodeSerializableElement(descriptor, 3, DateTimeSerializer, value.to)
        composite.encodeStringElement(descriptor, 4, value.name)
        // This is the same shared serializer as decoding uses, cast to its list type so the
        // element can be encoded.
        composite.encodeSerializableElement(descriptor, 5, Event.childSerializers[5] as KSerializer<List<ConferenceRoom>>, value.conferenceRooms)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
