/*
 * Reports the thirty-second heartbeat event through the shared trackWatchedTime path, and
 * runCatching discards any exception so tracking never interrupts the caller.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event

internal fun EventTrackerImpl.trackOn30SecHeartbeat(
    playerState: PlayerState, analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) {
    runCatching {
        trackWatchedTime(Event._30_SEC_HEARTBEAT, playerState, analyticsHelper)
    }
}
