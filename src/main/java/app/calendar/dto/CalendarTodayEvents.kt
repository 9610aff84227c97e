/*
 * Groups three CalendarEvents lists (all, current and next), serialized through
 * CalendarTodayEventsSerializer.
 */
package app.calendar.dto

import kotlinx.serialization.Serializable

@Serializable(with = CalendarTodayEventsSerializer::class)
data class CalendarTodayEvents(
    val allEvents: CalendarEvents,
    val currentEvents: CalendarEvents,
    val nextEvents: CalendarEvents
)
