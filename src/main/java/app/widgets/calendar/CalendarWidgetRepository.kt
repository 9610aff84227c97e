/*
 * Fetches one day of calendar widget data through WidgetNetworkDataSource, decodes the response
 * content as JSON into WidgetDto and copies its fields into CalendarWidgetData. The result comes
 * back wrapped in Result. Each outcome is reported to analytics: a success event, or an error
 * event that carries the throwable.
 */
package app.widgets.calendar

import app.widgets.calendar.dto.CalendarWidgetData
import app.widgets.calendar.dto.WidgetDto
import analytics.AnalyticsReporter
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform

class CalendarWidgetRepository(
    private val widgetNetworkDataSource: WidgetNetworkDataSource,
    private val json: Json,
    private val analytics: AnalyticsReporter,
) {
    /**
     * Requests a single day by passing the same date as both range bounds, and throws only on
     * cancellation: any other failure in fetching, decoding or mapping ends up in the returned Result.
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
            // If the content does not match WidgetDto, decoding throws. runCatching turns that
            // exception into a failed Result, which also gets an error report.
            val dto = json.decodeFromString(WidgetDto.serializer(), response.content).data
            CalendarWidgetData(title = dto.title, url = dto.url, entries = dto.entries, defaultRoomId = dto.defaultRoomId)
        }.onSuccess {
            // The success event is sent before the caller receives the Result and is tagged for
            // the Android platform only.
            analytics.reportEvent(
                event = "calendar_widget_request_success",
                component = "widgets",
                source = AnalyticsSource,
                message = "Успешное получение данных нативного виджета календаря",
                platforms = setOf(Platform.ANDROID),
            )
        }.onFailure {
            // Cancellation is rethrown before any reporting happens, so a cancelled request never
            // produces an error event and the coroutine's cancellation still propagates.
            if (it is CancellationException) throw it
            analytics.reportEvent(
                event = "calendar_widget_request_error",
                component = "widgets",
                source = AnalyticsError(it),
                message = "Ошибка получения данных для нативного виджета календаря",
                platforms = setOf(Platform.ANDROID),
            )
        }
}
