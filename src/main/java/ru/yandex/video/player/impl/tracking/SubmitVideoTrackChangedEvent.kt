/*
 * Sends the SET_VIDEO_TRACK event when the video track changes, pairing the old and new track data
 * in VideoTrackChangeData; submitEvent drops any throwable.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.VideoTrackChangeData
import ru.yandex.video.player.impl.tracking.event.VideoTrackData

internal fun EventTrackerImpl.submitVideoTrackChangedEvent(
    oldTrackData: VideoTrackData,
    newTrackData: VideoTrackData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    val event = Event.SET_VIDEO_TRACK
    // A filtered event is never built, so it takes no index from analyticsHelper and leaves no gap
    // among the indices of sent events.
    if (loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
        // contentId comes from the tracker's playbackOptions, and vsid comes from
        // videoSessionIdProvider, falling back to the tracker's own vsid when that gives null.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    event = event,
                    eventData = VideoTrackChangeData(oldTrackData, newTrackData),
                    analyticsHelper = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    event = event,
                    eventData = VideoTrackChangeData(oldTrackData, newTrackData),
                    analyticsHelper = analyticsHelper
                )
            )
        }
    }
}
