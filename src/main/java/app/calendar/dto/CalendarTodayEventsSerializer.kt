// The serializer is written out against the plugin-internal kotlinx.serialization classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for CalendarTodayEvents. It writes its three CalendarEvents fields as
 * elements 0 to 2, each nested as its own structure through CalendarEventsSerializer, and reads
 * them back with the same bitmask check used by the other serializers.
 */
@OptIn(InternalSerializationApi::class)
object CalendarTodayEventsSerializer :
    GeneratedSerializer<CalendarTodayEvents> {
    /**
     * The element count 3 passed to the descriptor has to match the three addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.yandex.team.app.clean.features.widgets.calendar.domain.dto.CalendarTodayEvents",
            this,
            3
        ).also {
            // The order of these calls fixes each field's index: allEvents is 0, currentEvents is
            // 1 and nextEvents is 2.
            it.addElement("allEvents", false)
            it.addElement("currentEvents", false)
            it.addElement("nextEvents", false)
        }

    override fun serialize(encoder: Encoder, value: CalendarTodayEvents) {
        encoder.beginStructure(descriptor).run {
            // Each call hands the nested value to CalendarEventsSerializer, which opens and closes
            // its own inner structure.
            encodeSerializableElement(descriptor, 0, CalendarEventsSerializer, value.allEvents)
            encodeSerializableElement(descriptor, 1, CalendarEventsSerializer, value.currentEvents)
            encodeSerializableElement(descriptor, 2, CalendarEventsSerializer, value.nextEvents)
            endStructure(descriptor)
        }
    }

    /**
     * Loops over indices until DECODE_DONE, so fields may arrive in any order. A repeated index
     * keeps the last decoded value, and an unknown index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): CalendarTodayEvents {
        return decoder.beginStructure(descriptor).run {
            var allEvents: CalendarEvents? = null
            var currentEvents: CalendarEvents? = null
            var nextEvents: CalendarEvents? = null
            // Bitmask of the elements read so far
            var seen = 0
            reading@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@reading
                    0 -> {
                        // The value already held for this element is passed as the previous value,
                        // which the decoder may use when the element repeats.
                        allEvents = decodeSerializableElement(
                            descriptor,
                            0,
                            CalendarEventsSerializer,
                            allEvents
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        currentEvents = decodeSerializableElement(
                            descriptor,
                            1,
                            CalendarEventsSerializer,
                            currentEvents
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        nextEvents = decodeSerializableElement(
                            descriptor,
                            2,
                            CalendarEventsSerializer,
                            nextEvents
                        )
                        // Bits 1, 2 and 4 mark the three fields. With currentEvents missing, seen
                        // ends as 5, and 5 and 7 is 5, so the check below throws for
                        // currentEvents.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // All three elements are required
            if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
            // The bitmask check guarantees that each field was assigned, so these assertions hold.
            CalendarTodayEvents(allEvents!!, currentEvents!!, nextEvents!!)
        }
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
                emptyArray()
            /**
             * Returns one CalendarEventsSerializer per element, in descriptor order.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            CalendarEventsSerializer,
            CalendarEventsSerializer,
            CalendarEventsSerializer
        )
}
