/*
 * Reports the start of an ad pod as an AD_POD_START event built by adStartEvent, sent only if the
 * logging filter allows that event type.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.Ad
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.onAdPodStartSubmitEvent(
    playerState: PlayerState,
    ad: Ad,
) = runCatching {
    if (this.loggingFilter.isAllowedToSendLog(
            Event.AD_POD_START,
            EventType.EVENT
        )
    ) {
        // Both branches send the same event; the flag only decides whether trackEventBlocking or
        // trackEvent delivers it.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(adStartEvent(Event.AD_POD_START, playerState, ad))
        } else {
            strmTrackingApi.trackEvent(
                adStartEvent(
                    Event.AD_POD_START,
                    playerState,
                    ad
                )
            )
        }
    }
}
