/*
 * Reads and writes ConferenceRoom as a structure of name, nameEn and officeId, in that element
 * order. Decoding accepts the elements in any order, marks each one read in a bitmask and passes
 * the mask with the values to ConferenceRoom's constructor. Encoding always writes all three.
 */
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

object ConferenceRoomSerializer : GeneratedSerializer<ConferenceRoom> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarContent.Result.Event.ConferenceRoom", ConferenceRoomSerializer, 3).apply {
        addElement("name", false)
        addElement("nameEn", false)
        addElement("officeId", false)
    }

    /**
     * Element serializers are listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): ConferenceRoom {
        // one bit per field that has been read
        var bitMask0 = 0
        var name: String? = null
        var nameEn: String? = null
        // officeId starts at 0 as a placeholder; bit 0x4 in the mask tells whether it was actually
        // read.
        var officeId: Int = 0
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index: Int = composite.decodeElementIndex(descriptor)
            // A repeated element replaces the earlier value. Any index other than 0 to 2 or -1
            // raises UnknownFieldException.
            when (index) {
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    nameEn = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    officeId = composite.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                -1 -> {
                    composite.endStructure(descriptor)
                    // The constructor takes officeId before nameEn, which is not the descriptor
                    // order, so keep the arguments in this order. With every element read the mask
                    // is 0x7.
                    return ConferenceRoom(bitMask0, name, officeId, nameEn)
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ConferenceRoom) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.nameEn)
        // Elements are written in index order, matching the descriptor.
        composite.encodeIntElement(descriptor, 2, value.officeId)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
