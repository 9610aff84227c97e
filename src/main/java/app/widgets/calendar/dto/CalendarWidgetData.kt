package app.widgets.calendar.dto

import app.calendar.dto.CalendarEventParticipant
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The calendar widget's data (dashboard widget 24) as CalendarWidgetRepository decodes it and
 * ScheduleLoader reads it: the day's entries and the user's default room.
 */
@Serializable
data class CalendarWidgetData(
    val title: String? = null,
    val url: String? = null,
    val entries: List<CalendarWidgetEntry> = emptyList(),
    val defaultRoomId: Int? = null,
)

@Serializable
data class CalendarWidgetEntry(
    val id: Long,
    val title: String,
    val place: String = "",
    val timeFrom: Instant,
    val timeTo: Instant,
    val isAllDay: Boolean = false,
    val participants: List<CalendarEventParticipant> = emptyList(),
    val rooms: List<CalendarWidgetRoom> = emptyList(),
    val link: String? = null,
)

@Serializable
data class CalendarWidgetRoom(val id: Int, val nameRu: String, val nameEn: String)

/** The widget's content string: its data under "data". */
@Serializable
data class WidgetDto(val data: CalendarWidgetData)
