/*
 * Reports the end of a stall as a STALLED_END event: once the logging filter admits it,
 * stalledEvent builds the payload from the player and stalled states, and any exception is caught
 * by runCatching and dropped.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.EventTrackerImpl.EventOrderAnalyticsHelper
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

private suspend fun CoroutineScope.onStalledEndSubmitEvent(
    tracker: EventTrackerImpl,
    playerState: PlayerState,
    stalledState: StalledState,
    finalAnalyticsHelper: EventOrderAnalyticsHelper
) {
    tracker.runCatching {
        if (loggingFilter.isAllowedToSendLog(
                Event.STALLED_END, EventType.EVENT
            )
        ) {
            // The flag only picks the send call; trackEventBlocking and trackEvent receive
            // identical events.
            if (useNewAsyncLogic) strmTrackingApi.trackEventBlocking(
                stalledEvent(Event.STALLED_END, playerState, stalledState, finalAnalyticsHelper)
            ) else strmTrackingApi.trackEvent(
                stalledEvent(Event.STALLED_END, playerState, stalledState, finalAnalyticsHelper)
            )
        }
    }
}
