/*
 * Reports a playback loop as an event named "Loop", carrying the video type and the default data
 * derived from playerState, and sends it with trackEventBlocking or trackEvent as useNewAsyncLogic
 * dictates.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.EventTrackerImpl.EventOrderAnalyticsHelper
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.EventType

private suspend fun CoroutineScope.onRepeatSubmitEvent(
    tracker: EventTrackerImpl,
    playerState: PlayerState,
    finalAnalyticsHelper: EventOrderAnalyticsHelper
) {
    // Any exception from the filter check, event building or sending is caught here and its Result
    // discarded, so failures never reach the caller.
    tracker.runCatching {
        // The filter gets null rather than an Event constant for this report.
        if (loggingFilter.isAllowedToSendLog(null, EventType.EVENT)) {
            if (useNewAsyncLogic) {
                strmTrackingApi.trackEventBlocking(
                    createDefaultEvent(
                        "Loop",
                        videoType = playerState.videoType,
                        data = createDataDefaultEvent(playerState),
                        analyticsHelper = finalAnalyticsHelper
                    )
                )
            } else {
                strmTrackingApi.trackEvent(
                    createDefaultEvent(
                        "Loop",
                        videoType = playerState.videoType,
                        data = createDataDefaultEvent(playerState),
                        analyticsHelper = finalAnalyticsHelper
                    )
                )
            }
        }
    }
}
