/*
 * Forwards an ad failure to the shared reportError path with timings excluded, passing through the
 * decoder flag and the event-order helper, while runCatching suppresses any exception.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.AdException
import ru.yandex.video.player.impl.tracking.data.PlayerState

internal fun EventTrackerImpl.trackOnAdError(
    playerState: PlayerState,
    adException: AdException,
    sendAvailableDecoders: Boolean,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) {
    runCatching {
        reportError(
            playerState = playerState,
            error = adException,
            includeTimings = false,
            sendAvailableDecoders = sendAvailableDecoders,
            eventOrderAnalyticsHelper = analyticsHelper
        )
    }
}
