/*
 * Forwards a non-retried error to reportError inside submitEvent. The state, throwable, decoder
 * flag, event data and analytics helper are passed on unchanged.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.DefaultEventData

fun EventTrackerImpl.submitError(
    playerState: PlayerState,
    throwable: Throwable,
    sendAvailableDecoders: Boolean,
    eventData: DefaultEventData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    // No logging filter check happens here, and willRetry is fixed to false.
    reportError(
        playerState = playerState,
        throwable = throwable,
        willRetry = false,
        sendAvailableDecoders = sendAvailableDecoders,
        eventData = eventData,
        analyticsHelper = analyticsHelper
    )
}
