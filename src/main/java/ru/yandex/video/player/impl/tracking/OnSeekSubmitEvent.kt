/*
 * Reports a seek from oldPositionMs to newPositionMs as a SEEK event. The report is checked
 * against the logging filter for Event.SEEK with the EVENT type, then sent through
 * trackEventBlocking or trackEvent according to useNewAsyncLogic.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.EventTrackerImpl.EventOrderAnalyticsHelper
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.SeekEventData

private suspend fun CoroutineScope.onSeekSubmitEvent(
    tracker: EventTrackerImpl,
    newPositionMs: Long,
    oldPositionMs: Long,
    finalAnalyticsHelper: EventOrderAnalyticsHelper
) {
    // Any exception from filtering, event building or sending is caught here and discarded.
    tracker.runCatching {
        if (loggingFilter.isAllowedToSendLog(
                event = Event.SEEK,
                type = EventType.EVENT
            )
        ) {
            if (useNewAsyncLogic) {
                // Both branches build the same event: no video type is attached, and SeekEventData
                // takes the new position first, then the old one.
                strmTrackingApi.trackEventBlocking(
                    createDefaultEvent(
                        Event.SEEK.eventName,
                        videoType = null,
                        data = SeekEventData(newPositionMs, oldPositionMs),
                        analyticsHelper = finalAnalyticsHelper
                    )
                )
            } else {
                strmTrackingApi.trackEvent(
                    createDefaultEvent(
                        Event.SEEK.eventName,
                        videoType = null,
                        data = SeekEventData(newPositionMs, oldPositionMs),
                        analyticsHelper = finalAnalyticsHelper
                    )
                )
            }
        }
    }
}
