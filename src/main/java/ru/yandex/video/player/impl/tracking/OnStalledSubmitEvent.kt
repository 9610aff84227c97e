/*
 * Reports the start of a stall as a STALLED event, gated by the logging filter for that event and
 * the EVENT type, with the payload built by stalledEvent from the player and stalled states;
 * failures are swallowed by runCatching.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.EventTrackerImpl.EventOrderAnalyticsHelper
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

private suspend fun CoroutineScope.onStalledSubmitEvent(
    tracker: EventTrackerImpl,
    playerState: PlayerState,
    stalledState: StalledState,
    finalAnalyticsHelper: EventOrderAnalyticsHelper
) {
    tracker.runCatching {
        if (loggingFilter.isAllowedToSendLog(
                event = Event.STALLED,
                type = EventType.EVENT
            )
        ) {
            // useNewAsyncLogic selects trackEventBlocking over trackEvent; the event passed is the
            // same.
            if (useNewAsyncLogic) strmTrackingApi.trackEventBlocking(
                stalledEvent(Event.STALLED, playerState, stalledState, finalAnalyticsHelper)
            ) else strmTrackingApi.trackEvent(
                stalledEvent(Event.STALLED, playerState, stalledState, finalAnalyticsHelper)
            )
        }
    }
}
