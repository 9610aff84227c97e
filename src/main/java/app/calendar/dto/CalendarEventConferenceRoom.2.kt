package app.calendar.dto

import kotlinx.serialization.Serializable

/**
 * Uses the plugin-generated serializer; both fields are required because neither has a default.
 */
@Serializable
data class CalendarEventConferenceRoom(
    val officeId: Int,
    val name: String
)
