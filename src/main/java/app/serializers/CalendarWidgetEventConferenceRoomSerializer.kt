// The serializer is written out against the plugin-internal kotlinx.serialization classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes CalendarWidgetEventConferenceRoom as three required elements: deserialize
 * accepts them in any order and tracks which arrived, and serialize always writes all three in
 * index order.
 */
internal object CalendarWidgetEventConferenceRoomSerializer : GeneratedSerializer<CalendarWidgetEventConferenceRoom> {
    /**
     * The serial name is the fixed string given here, not this class's own package path, and 3 is
     * the element count; indices 0, 1 and 2 follow the addElement order below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.widgets.calendar.data.dto.CalendarWidgetEventConferenceRoom", this, 3
    ).also {
        it.addElement("officeId", isOptional = false)
        it.addElement("name", isOptional = false)
        it.addElement("nameEn", isOptional = false)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    /**
     * Order must match the element indices: Int for officeId, String for name and nameEn.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer, StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): CalendarWidgetEventConferenceRoom {
        val input = decoder.beginStructure(descriptor)
        var read = true
        // One bit per element: 0x1 officeId, 0x2 name, 0x4 nameEn; a repeated element just sets
        // its bit again and the last value wins.
        var seen0 = 0
        // Zero is only a placeholder; the bit check after the loop rejects input that never
        // supplied officeId.
        var officeId: Int = 0
        var name: String? = null
        var nameEn: String? = null
        while (read) {
            // -1 means the structure is exhausted; any index other than -1, 0, 1 or 2 throws
            // UnknownFieldException.
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> {
                    read = false
                }
                0 -> {
                    officeId = input.decodeIntElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }
                2 -> {
                    nameEn = input.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 0x4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: input with officeId and name but no nameEn gives seen0 0x3, which masked with
        // 0x7 is not 0x7, so throwMissingFieldException reports nameEn.
        if ((seen0 and 0x7) != 0x7) throwMissingFieldException(seen0, 0x7, descriptor)
        // The !! cannot fail here because the check above proved both strings were decoded.
        return CalendarWidgetEventConferenceRoom(
            officeId = officeId, name = name!!, nameEn = nameEn!!
        )
    }

    override fun serialize(encoder: Encoder, value: CalendarWidgetEventConferenceRoom) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.officeId)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.nameEn)
        output.endStructure(descriptor)
    }
}
