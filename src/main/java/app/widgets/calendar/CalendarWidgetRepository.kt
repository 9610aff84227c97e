package app.widgets.calendar

import app.widgets.calendar.dto.CalendarWidgetData
import app.widgets.calendar.dto.WidgetDto
import analytics.AnalyticsReporter
import kotlinx.serialization.json.Json
import app.session.AnalyticsParams
import analytics.model.AnalyticsError
import analytics.model.AnalyticsSource
import analytics.model.Platform

class CalendarWidgetRepository(
    private val widgetNetworkDataSource: WidgetNetworkDataSource,
    private val json: Json,
    private val analytics: AnalyticsReporter,
) {
    /**
     * Requests a single day by passing the same date as both range bounds, and never throws: any
     * failure in fetching, decoding or mapping ends up in the returned Result.
     */
    suspend fun fetchCalendarWidget(date: String): Result<CalendarWidgetData> =
        runCatching {
            val response = widgetNetworkDataSource.fetchWidgetData(
                // Dashboard id of the calendar widget
                widgetId = 24,
                params = mapOf(
                    "calendarDateFrom" to date,
                    "calendarDateTo" to date,
                ),
            )
            // A body that doesn't match WidgetDto throws here and is reported as an error.
            val dto = json.decodeFromString(WidgetDto.serializer(), response.body).data
            CalendarWidgetData(title = dto.title, url = dto.url)
        }.onSuccess {
            analytics.reportEvent(
                name = "calendar_widget_request_success",
                feature = "widgets",
                source = AnalyticsSource.APP,
                description = "Успешное получение данных нативного виджета календаря",
                parameters = AnalyticsParams.of(Platform.ANDROID),
            )
        }.onFailure {
            analytics.reportEvent(
                name = "calendar_widget_request_error",
                feature = "widgets",
                source = AnalyticsError(it),
                description = "Ошибка получения данных для нативного виджета календаря",
                parameters = AnalyticsParams.of(Platform.ANDROID),
            )
        }
}
