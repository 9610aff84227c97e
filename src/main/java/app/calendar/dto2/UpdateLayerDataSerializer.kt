/*
 * Encodes and decodes UpdateLayerData as a four-element structure in this order:
 * applyNotificationsToEvents, id, name, notifications. The descriptor declares all four elements
 * required, so input without applyNotificationsToEvents fails rather than taking the class default
 * of true. deserialize records each element in its own bit of a mask and checks all four bits
 * after endStructure. serialize always writes every element, with the notifications list going
 * through the companion serializers array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UpdateLayerDataSerializer : GeneratedSerializer<UpdateLayerData> {
    /**
     * false on each element means that none is optional for decoders.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.UpdateLayerData", this, 4).apply {
            addElement("applyNotificationsToEvents", false)
            addElement("id", false)
            addElement("name", false)
            addElement("notifications", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Boolean.serializer(),
            Int.serializer(),
            String.serializer(),
            UpdateLayerData.serializers[3]!!,
        )
    }

    override fun deserialize(decoder: Decoder): UpdateLayerData {
        val input = decoder.beginStructure(descriptor)

        val typeSerial0: Array<KSerializer<*>?> = UpdateLayerData.serializers
        // Bit 1 is applyNotificationsToEvents, bit 2 is id, bit 4 is name and bit 8 is
        // notifications, so all four give 15. Missing name gives 1+2+8 = 11, and 11 and 15 is 11,
        // not 15, so decoding throws.
        var bitMask0 = 0
        // These starting values are never returned, because the mask check throws unless both
        // elements were read.
        var id = 0
        var applyNotificationsToEvents = false
        var name: String? = null
        var notifications: List<CalendarLayerNotification>? = null
        var notDone = true
        while (notDone) {
            val elementIndex = input.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> {
                    notDone = false
                }

                0 -> {
                    applyNotificationsToEvents = input.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    id = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    name = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    // The list uses the companion entry at index 3, so
                    // CalendarLayerNotificationSerializer decodes each item.
                    notifications = input.decodeSerializableElement(
                        descriptor,
                        3,
                        typeSerial0[3]!!,
                        notifications
                    ) as List<CalendarLayerNotification>?
                    bitMask0 = bitMask0 or 8
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // All four elements are required
        if ((bitMask0 and 15) != 15) throwMissingFieldException(bitMask0, 15, descriptor)
        // Arguments are passed by position in the constructor's declared order; name!! and
        // notifications!! are safe only after the mask check.
        return UpdateLayerData(
            applyNotificationsToEvents,
            id,
            name!!,
            notifications!!
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateLayerData) {
        val output = encoder.beginStructure(descriptor)
        // applyNotificationsToEvents is written even when it is true, so the output always carries
        // all four fields.
        output.encodeBooleanElement(descriptor, 0, value.applyNotificationsToEvents)
        output.encodeIntElement(descriptor, 1, value.id)
        output.encodeStringElement(descriptor, 2, value.name)
        // The unchecked cast assumes that companion entry 3 stays a list of
        // CalendarLayerNotification.
        output.encodeSerializableElement(descriptor, 3, UpdateLayerData.serializers[3] as KSerializer<List<CalendarLayerNotification>>, value.notifications)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
