/*
 * Sends the CACHE_INFO_READY event, packing the playback options and start-from-cache info into
 * CanPlayData with a null first field; submitEvent swallows any thrown error.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.StartFromCacheInfo
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.impl.tracking.event.CanPlayData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitStartFromCacheInfoReadyEvent(
    playbackOptions: PlaybackOptions,
    startFromCacheInfo: StartFromCacheInfo,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    val event = Event.CACHE_INFO_READY
    // No video type is passed, so the event's videoType stays null, and its contentId still comes
    // from the tracker's playbackOptions field, not from the options given here.
    if (loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    event = event,
                    eventData = CanPlayData(null, playbackOptions, startFromCacheInfo),
                    analyticsHelper = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    event = event,
                    eventData = CanPlayData(null, playbackOptions, startFromCacheInfo),
                    analyticsHelper = analyticsHelper
                )
            )
        }
    }
}
