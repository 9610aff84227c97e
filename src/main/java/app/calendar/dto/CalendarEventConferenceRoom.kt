package app.calendar.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Переговорная комната мероприятия.
 *
 * @param officeId Идентификатор офиса.
 * @param name Название переговорной.
 */
@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.domain.dto.CalendarEventConferenceRoom")
data class CalendarEventConferenceRoom(
    val officeId: Int,
    val name: String
)
