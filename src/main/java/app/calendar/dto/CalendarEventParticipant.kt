/*
 * Holds one event participant's name and login, serialized by CalendarEventParticipantSerializer.
 */
package app.calendar.dto

import kotlinx.serialization.Serializable

@Serializable(with = CalendarEventParticipantSerializer::class)
data class CalendarEventParticipant(
    val name: String,
    val login: String
)
