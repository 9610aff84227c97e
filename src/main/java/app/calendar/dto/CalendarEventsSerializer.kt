// The serializer is written out against the plugin-internal kotlinx.serialization classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.calendar.dto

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

/**
 * Hand-written serializer for CalendarEvents. Element 0 is the events list, encoded through the
 * list serializer kept in the companion array, and element 1 is activeEventIndex, written as a
 * plain int.
 */
@OptIn(InternalSerializationApi::class)
object CalendarEventsSerializer :
    GeneratedSerializer<CalendarEvents> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.widgets.calendar.domain.dto.CalendarEvents",
                this,
                2
            ).also {
                it.addElement("events", false)
                it.addElement("activeEventIndex", false)
            }
    
        /**
         * Returns one serializer per element in descriptor order. The int slot is null in the
         * companion array, so Int.serializer() fills it here.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(CalendarEvents.childSerializers[0]!!, Int.serializer())
        }
    
        override fun serialize(encoder: Encoder, value: CalendarEvents) {
            encoder.beginStructure(descriptor).run {
                // Index 0 of the companion array holds the list serializer, so the assertion
                // holds, and each CalendarEvent goes through CalendarEvent.serializer().
                encodeSerializableElement(descriptor, 0, CalendarEvents.childSerializers[0]!!, value.events)
                encodeIntElement(descriptor, 1, value.activeEventIndex)
                endStructure(descriptor)
            }
        }
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
                emptyArray()
            /**
             * Decodes until the decoder reports the end of the structure. When an index repeats,
             * the last value wins, and any index other than 0 or 1 throws UnknownFieldException.
             */
            override fun deserialize(decoder: Decoder): CalendarEvents {
                return decoder.beginStructure(descriptor).run {
                    val childSerializers = CalendarEvents.childSerializers
                    var events: List<CalendarEvent>? = null
                    // Starts at 0 only so the var has a value. The bitmask check below rejects
                    // input without activeEventIndex, so this 0 never reaches the result.
                    var activeEventIndex = 0
                    // Bitmask of the elements read so far
                    var updateAt = 0
                    reading@ while(true) {
                        val index = decodeElementIndex(descriptor)
                        // The -1 branch below is the value of CompositeDecoder.DECODE_DONE, the
                        // end-of-structure signal.
                        when (index) {
                            -1 -> break@reading
                            0 ->{
                                // Each bit is set before its decode. If the decode throws, the
                                // exception leaves the method, so a set bit still always comes
                                // with a value that was read.
                                updateAt = updateAt or 1
                                events = decodeSerializableElement(descriptor, 0, childSerializers[0]!!, events)
                            }
    
                            1 -> {
                                updateAt = updateAt or 2
                                activeEventIndex =  decodeIntElement(descriptor, 1)
                            }
    
                            else -> throw  UnknownFieldException(index)
                        }
                    }
                    endStructure(descriptor)
                    // Both elements are required
                    if ((updateAt and 3) != 3) throwMissingFieldException(updateAt, 3, descriptor)
                    // With only events present, updateAt is 1, and 1 and 3 is 1, so the check
                    // above throws for activeEventIndex before this line runs.
                    CalendarEvents(events!!, activeEventIndex)
                }
        }
}
