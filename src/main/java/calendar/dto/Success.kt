/*
 * Calendar widget state for a successful load: it wraps today's events, and kotlinx serialization
 * identifies it by its explicit SerialName.
 */
package calendar.dto

import app.calendar.dto.CalendarTodayEvents
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Success")
data class Success(val data: CalendarTodayEvents) : CalendarWidgetState() {
    companion object
}
