/*
 * Sends an AD_POD_END event built by the same adEndEvent builder that AD_END uses, gated by the
 * logging filter. Unlike AD_END, it leaves playbackOptions unchanged.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.trackOnAdPodEnd(playerState: PlayerState) {
    runCatching {
        if (loggingFilter.isAllowedToSendLog(Event.AD_POD_END, EventType.EVENT)) {
            // The blocking call and the plain call receive identical events.
            if (useNewAsyncLogic) {
                strmTrackingApi.trackEventBlocking(adEndEvent(Event.AD_POD_END, playerState))
            } else {
                strmTrackingApi.trackEvent(adEndEvent(Event.AD_POD_END, playerState))
            }
        }
    }
}
