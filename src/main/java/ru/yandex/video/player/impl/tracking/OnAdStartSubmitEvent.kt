/*
 * Reports an ad start as an AD_START event built by adStartEvent, after storing the given playback
 * options on the tracker.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.Ad
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.onAdStartSubmitEvent(
    playbackOptions: PlaybackOptions,
    playerState: PlayerState,
    ad: Ad,
) = runCatching {
    // This is stored before the filter check, so the tracker's playbackOptions is updated even
    // when the event itself is filtered out.
    this.playbackOptions = playbackOptions

    if (this.loggingFilter.isAllowedToSendLog(
            Event.AD_START,
            EventType.EVENT
        )
    ) {
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(adStartEvent(Event.AD_START, playerState, ad))
        } else {
            strmTrackingApi.trackEvent(adStartEvent(Event.AD_START, playerState, ad))
        }
    }
}
