package calendar.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the calendar widget shows: an error, loading, the missing calendar permission, or the day's events. */
@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO")
sealed class CalendarWidgetState

@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Error")
data object CalendarError : CalendarWidgetState()

@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.Loading")
data object CalendarLoading : CalendarWidgetState()

@Serializable
@SerialName("ru.yandex.team.app.clean.features.widgets.calendar.ui.dto.CalendarWidgetStateVO.NoPermissions")
data object CalendarNoPermissions : CalendarWidgetState()
