/*
 * Sends the SET_TEXT_TRACK event when the subtitle track changes, with the old and new track data
 * together in SubtitleTrackChangeData; any throwable is swallowed by submitEvent.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.SubtitleTrackChangeData
import ru.yandex.video.player.impl.tracking.event.SubtitleTrackData

internal fun EventTrackerImpl.submitSubtitleTrackChangedEvent(
    oldTrackData: SubtitleTrackData,
    newTrackData: SubtitleTrackData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    val event = Event.SET_TEXT_TRACK
    // When the filter rejects SET_TEXT_TRACK, nothing is built or sent and the session's counter
    // does not advance.
    if (loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
        // useNewAsyncLogic only chooses trackEventBlocking over trackEvent; the event itself is
        // the same.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    event = event,
                    eventData = SubtitleTrackChangeData(oldTrackData, newTrackData),
                    analyticsHelper = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    event = event,
                    eventData = SubtitleTrackChangeData(oldTrackData, newTrackData),
                    analyticsHelper = analyticsHelper
                )
            )
        }
    }
}
