/*
 * Emits DESTROY_PLAYER from the final player state. After the logging filter passes, both
 * videoType and the event data are taken from finalPlayerState, and the event goes to
 * strmTrackingApi by the blocking or the plain call, depending on useNewAsyncLogic.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitDestroyPlayer(
    finalPlayerState: PlayerState,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = submitEvent {
    val event = Event.DESTROY_PLAYER
    // If the filter rejects the event, the lambda returns early and createDataDefaultEvent is
    // never called.
    if (!loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) return@submitEvent
    if (useNewAsyncLogic) {
        strmTrackingApi.trackEventBlocking(
            createDefaultEvent(
                event = event,
                videoType = finalPlayerState.videoType,
                data = finalPlayerState.createDataDefaultEvent(),
                analyticsHelper = analyticsHelper
            )
        )
    } else {
        strmTrackingApi.trackEvent(
            createDefaultEvent(
                event = event,
                videoType = finalPlayerState.videoType,
                data = finalPlayerState.createDataDefaultEvent(),
                analyticsHelper = analyticsHelper
            )
        )
    }
}
