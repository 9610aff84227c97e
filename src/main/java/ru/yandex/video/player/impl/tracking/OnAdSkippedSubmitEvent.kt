/*
 * Reports an ad skip as an AD_SKIPPED default event, which carries the player state as JSON and
 * the given order-analytics helper, and sends it only if the logging filter permits it.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

/**
 * Exceptions raised outside the serialization block land in the Result returned by runCatching
 * instead of reaching the caller.
 */
internal fun EventTrackerImpl.onAdSkippedSubmitEvent(
    playerState: PlayerState,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = runCatching {
    // Serialization runs before the filter check, so it happens even when the event is then
    // dropped. A conversion failure is logged and gives null, so the event is still sent.
    val playerStateString = try {
        jsonConverter.to(playerState)
    } catch (ex: Exception) {
        timber.log.Timber.d(ex)
        null
    }
    if (this.loggingFilter.isAllowedToSendLog(
            Event.AD_SKIPPED,
            EventType.EVENT
        )
    ) {
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    Event.AD_SKIPPED,
                    data = DefaultEventData(
                        playerStateString
                    ),
                    analyticsAdditionalInfo = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    Event.AD_SKIPPED,
                    data = DefaultEventData(
                        playerStateString
                    ),
                    analyticsAdditionalInfo = analyticsHelper
                )
            )
        }
    }
}
