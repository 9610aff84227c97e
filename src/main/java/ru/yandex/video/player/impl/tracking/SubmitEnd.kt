/*
 * Emits an End event built from the current player state. It uses the same filter check and
 * blocking-or-plain dispatch as the other submit helpers.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitEnd(playerState: PlayerState, analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper) = submitEvent {
    // The filter is queried with a null event and EventType.EVENT. The event sent below is named
    // by the literal string End rather than by an Event constant.
    if (!loggingFilter.isAllowedToSendLog(null, EventType.EVENT)) return@submitEvent
    if (useNewAsyncLogic) {
        strmTrackingApi.trackEventBlocking(
            createDefaultEvent(
                event = "End",
                videoType = playerState.videoType,
                data = playerState.createDataDefaultEvent(),
                analyticsHelper = analyticsHelper
            )
        )
    } else {
        strmTrackingApi.trackEvent(
            createDefaultEvent(
                event = "End",
                videoType = playerState.videoType,
                data = playerState.createDataDefaultEvent(),
                analyticsHelper = analyticsHelper
            )
        )
    }
}
