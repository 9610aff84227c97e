/*
 * Stores the given playback options on the tracker. It then sends an AD_END event built by
 * adEndEvent when the logging filter allows it, using the blocking or the plain call according to
 * useNewAsyncLogic.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.trackOnAdEnd(
    playbackOptions: PlaybackOptions, playerState: PlayerState
) {
    runCatching {
        // The options are stored before the filter check, so they are updated even when the event
        // is filtered out.
        this@trackOnAdEnd.playbackOptions = playbackOptions
        if (loggingFilter.isAllowedToSendLog(Event.AD_END, EventType.EVENT)) {
            if (useNewAsyncLogic) {
                strmTrackingApi.trackEventBlocking(adEndEvent(Event.AD_END, playerState))
            } else {
                strmTrackingApi.trackEvent(adEndEvent(Event.AD_END, playerState))
            }
        }
    }
}
