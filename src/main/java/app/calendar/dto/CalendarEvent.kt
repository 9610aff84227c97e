package app.calendar.dto

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сущность мероприятия для виджета календаря.
 * @param id Идентификатор мероприятия.
 * @param name Название мероприятия.
 * @param description Описание мероприятия.
 * @param timeFrom Время начала.
 * @param timeTo Время окончания.
 * @param from Начало мероприятия.
 * @param to Окончание мероприятия.
 * @param fullDay Признак мероприятия на весь день.
 * @param participants Список участников.
 * @param conferenceRoom Переговорное помещение.
 * @param conferenceUrl Ссылка на онлайн-подключение.
 */
@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.domain.dto.CalendarEvent")
data class CalendarEvent(
    val id: Long,
    val name: String,
    val description: String,
    val timeFrom: String,
    val timeTo: String,
    val from: Instant,
    val to: Instant,
    val fullDay: Boolean,
    val participants: List<CalendarEventParticipant>,
    val conferenceRoom: CalendarEventConferenceRoom? = null,
    val conferenceUrl: String? = null,
)
