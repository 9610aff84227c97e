/*
 * Defers building a debug-report tracking event until the instance is called, so it can be run
 * later as a plain () -> Unit. On invocation it asks the tracker's logging filter about
 * Event.DEBUG_REPORT. If allowed, it converts the lazily produced report to JSON inside
 * DebugReportData and hands the event to strmTrackingApi through the call that useNewAsyncLogic
 * selects.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.DebugReportData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal class OnMaybeDebugReportEvent(
    private val eventTracker: EventTrackerImpl,
    private val lazyDebugReport: () -> Any,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) : () -> Unit {

    override fun invoke() {
        // Any Throwable from the filter, the report supplier, JSON conversion or tracking is
        // swallowed, so the event is silently dropped instead of failing the caller.
        try {
            val event = Event.DEBUG_REPORT
            if (eventTracker.loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
                // Both branches build the same event and differ only in the strmTrackingApi
                // method, so payload changes must be made in each.
                if (eventTracker.useNewAsyncLogic) {
                    eventTracker.strmTrackingApi.trackEventBlocking(
                        eventTracker.createDefaultEvent(
                            event = event,
                            data = DebugReportData(
                                eventTracker.jsonConverter.to(lazyDebugReport.invoke())
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    eventTracker.strmTrackingApi.trackEvent(
                        eventTracker.createDefaultEvent(
                            event = event,
                            data = DebugReportData(
                                eventTracker.jsonConverter.to(lazyDebugReport.invoke())
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // do nothing
        }
    }
}
