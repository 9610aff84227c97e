package app.calendar.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Routes (de)serialization through CalendarEventsSerializer.
 */
@Serializable(with = CalendarEventsSerializer::class)
data class CalendarEvents(
    val events: List<CalendarEvent>,
    val activeEventIndex: Int
) {
    companion object {
        // Serializers by element index; the int element uses none
        internal val childSerializers = arrayOf(ListSerializer(CalendarEvent.serializer()), null)
    }
}
