/*
 * Reads and writes CalendarLayer as a four-element structure: id, name, isDefault and the
 * notifications list. The list's serializer is taken from CalendarLayer.fieldSerializers at index
 * 3 in all three places that need it, so childSerializers, deserialize and serialize always agree
 * on it. Decoding collects elements in any order, with one bit each, and passes the mask to
 * CalendarLayer's secondary constructor, which throws unless all four bits are set.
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

object CalendarLayerSerializer : GeneratedSerializer<CalendarLayer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarLayer", CalendarLayerSerializer, 4).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("isDefault", false)
        addElement("notifications", false)
    }

    /**
     * Entries follow descriptor indexes 0 to 3. The fourth must be non-null in fieldSerializers or
     * the assertion throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            String.serializer(),
            Boolean.serializer(),
            CalendarLayer.fieldSerializers[3]!!,
        )
    }

    override fun deserialize(decoder: Decoder): CalendarLayer {
        // one bit per field that has been read
        var bitMask0 = 0
        // id and isDefault start at 0 and false only as placeholders. The mask, not these values,
        // decides whether they were read.
        var id: Int = 0
        var name: String? = null
        var isDefault: Boolean = false
        var notifications: List<CalendarLayerNotification>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> = CalendarLayer.fieldSerializers
        while (true) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    isDefault = composite.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    // The value read so far is passed as the previous value, so if the element
                    // appears again the list serializer receives the earlier list along with the
                    // new input.
                    notifications = composite.decodeSerializableElement(descriptor, 3, serializers[3]!!, notifications) as List<CalendarLayerNotification>
                    bitMask0 = bitMask0 or 0x8
                }
                -1 -> {
                    composite.endStructure(descriptor)
                    // Arguments go in the secondary constructor's order, with notifications before
                    // isDefault; swapping them breaks the types. With all four bits set the mask
                    // is 0xF.
                    return CalendarLayer(bitMask0, id, name, notifications, isDefault)
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: CalendarLayer) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeBooleanElement(descriptor, 2, value.isDefault)
        composite.encodeSerializableElement(descriptor, 3, CalendarLayer.fieldSerializers[3] as KSerializer<List<CalendarLayerNotification>>, value.notifications)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
