/*
 * Serializable calendar event; participants and rooms use their own serializers, and conferenceUrl
 * may be absent on decode, becoming null.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class CalendarWidgetEvent(
    val id: Long,
    val name: String,
    val description: String,
    val from: kotlinx.datetime.Instant,
    val to: kotlinx.datetime.Instant,
    val fullDay: Boolean,
    val participants: List<CalendarWidgetEventParticipant>,
    val conferenceRooms: List<CalendarWidgetEventConferenceRoom>,
    val conferenceUrl: String? = null
)
