/*
 * Reports the twenty-second watched milestone through the shared trackWatchedTime path, and
 * runCatching discards any exception so tracking never interrupts the caller.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event

internal fun EventTrackerImpl.trackOn20SecWatched(
    playerState: PlayerState, analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) {
    runCatching {
        trackWatchedTime(Event._20_SEC_WATCHED, playerState, analyticsHelper)
    }
}
