/*
 * Event participant with a name and login, both required when decoded.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable(with = CalendarWidgetEventParticipantSerializer::class)
data class CalendarWidgetEventParticipant(
    val name: String,
    val login: String
)
