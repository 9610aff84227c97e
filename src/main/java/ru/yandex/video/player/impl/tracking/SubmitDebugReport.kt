/*
 * Sends a debug report as a tracking event: inside the block given to submitEvent it checks the
 * logging filter for DEBUG_REPORT, turns the report into JSON with jsonConverter, wraps it in
 * DebugReportData, and passes the built default event to strmTrackingApi, where useNewAsyncLogic
 * picks the blocking or the plain call.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.DebugReportData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.report.DebugReport

internal fun EventTrackerImpl.submitDebugReport(
    debugReport: DebugReport,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = submitEvent {
    val event = Event.DEBUG_REPORT
    // return@submitEvent leaves only the lambda, so a rejected event also skips the JSON
    // conversion below.
    if (!loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) return@submitEvent
    if (useNewAsyncLogic) {
        strmTrackingApi.trackEventBlocking(
            createDefaultEvent(
                event = event,
                data = DebugReportData(debugReport = jsonConverter.to(debugReport)),
                analyticsHelper = analyticsHelper,
            )
        )
    } else {
        strmTrackingApi.trackEvent(
            createDefaultEvent(
                event = event,
                data = DebugReportData(debugReport = jsonConverter.to(debugReport)),
                analyticsHelper = analyticsHelper,
            )
        )
    }
}
