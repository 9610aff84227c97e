/*
 * Builds today's events for a widget slug. It fetches the widget data, maps each entry into a
 * CalendarEvent with times formatted in the user's time zone, then picks out the events under way
 * and those still ahead relative to the current instant. A repository failure passes straight
 * through as a failed Result; otherwise the full list and both subsets are returned together in a
 * CalendarTodayEvents.
 */
package schedule

import app.calendar.dto.CalendarEvent
import app.calendar.dto.CalendarEventConferenceRoom
import app.calendar.dto.CalendarEventParticipant
import app.calendar.dto.CalendarEvents
import app.calendar.dto.CalendarTodayEvents
import app.locale.LanguageResolver
import app.person.PersonUseCase as TimeZoneProvider
import app.widgets.calendar.CalendarWidgetRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ScheduleLoader(
    private val repository: CalendarWidgetRepository,
    private val localeProvider: LanguageResolver,
    private val timeZoneProvider: TimeZoneProvider,
) {
    /**
     * Each call reads the time zone, language and clock afresh, so the result depends on when and
     * where it runs.
     */
    suspend fun loadSchedule(slug: String): Result<CalendarTodayEvents> {
        val userTimeZone = timeZoneProvider.currentTimezone()
        // A fetch failure returns at once with the same exception, before the language is read.
        val response = repository.fetchCalendarWidget(slug).getOrElse { return Result.failure(it) }
        // Only an exact "ru" selects the Russian room names; any other value, including "ru-RU",
        // uses English.
        val isRu = localeProvider.currentLanguage() == "ru"
        // The room is set only when the response names a default room and the entry lists a room
        // with that id; otherwise `conferenceRoom` is null.
        val events = response.entries.map { entry ->
            val room = response.defaultRoomId?.let { roomId ->
                entry.rooms.find { it.id == roomId }?.let { room ->
                    CalendarEventConferenceRoom(officeId = room.id, name = if (isRu) room.nameRu else room.nameEn)
                }
            }
            // `timeFrom` and `timeTo` are display strings, while `from` and `to` keep the raw
            // instants that the filters below compare.
            CalendarEvent(
                id = entry.id,
                name = entry.title,
                description = entry.place,
                timeFrom = formatTime(entry.timeFrom, userTimeZone),
                timeTo = formatTime(entry.timeTo, userTimeZone),
                from = entry.timeFrom,
                to = entry.timeTo,
                fullDay = entry.isAllDay,
                participants = entry.participants.map { CalendarEventParticipant(it.name, it.login) },
                conferenceRoom = room,
                conferenceUrl = entry.link,
            )
        }
        // Both bounds are inclusive for current events: an event from 10:00 to 11:00 is still
        // current at exactly 11:00, and one starting exactly now counts as current, not next.
        // Events that have ended appear only in `allEvents`.
        val now = Clock.System.now()
        // Events running right now, and events that have not started yet
        val current = events.filter { now <= it.to && now >= it.from }
        val next = events.filter { now < it.from }
        return Result.success(
            CalendarTodayEvents(
                allEvents = CalendarEvents(events, 0),
                currentEvents = CalendarEvents(current, 0),
                nextEvents = CalendarEvents(next, 0),
            )
        )
    }

    companion object {
        /**
         * Keeps only hour and minute, zero-padded, so 9:05:42 becomes "09:05".
         */
        fun formatTime(instant: Instant, timeZone: TimeZone): String {
            val time = instant.toLocalDateTime(timeZone).time
            return "${time.hour.toString().padStart(2, '0')}:${time.minute.toString().padStart(2, '0')}"
        }
    }
}
