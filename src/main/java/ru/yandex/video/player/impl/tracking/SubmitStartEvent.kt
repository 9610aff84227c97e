/*
 * Sends the START event with the decoders the player initialized, the common data built from its
 * player state, and its initial bandwidth estimates; submitEvent catches and drops any throwable.
 * EventTrackerImpl.onCreatePlayerInternal stores the playback options before calling it, so the
 * event's contentId is already set.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.StartPlayerData

internal fun EventTrackerImpl.submitStartEvent(
    playerState: PlayerState,
    initializedDecoders: Map<String?, List<String>>,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    val event = Event.START
    // Checking the filter first means a rejected START takes no index from analyticsHelper.
    if (loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
        if (useNewAsyncLogic) {
            // The video type is passed as playerState, which createDefaultEvent uses when
            // videoType is null; the level defaults to EVENT.
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    event = event,
                    eventData = StartPlayerData(
                        initializedDecoders,
                        createDataDefaultEvent(playerState),
                        playerState.initialBandwidthEstimates
                    ),
                    playerState = playerState.videoType,
                    analyticsHelper = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    event = event,
                    eventData = StartPlayerData(
                        initializedDecoders,
                        createDataDefaultEvent(playerState),
                        playerState.initialBandwidthEstimates
                    ),
                    playerState = playerState.videoType,
                    analyticsHelper = analyticsHelper
                )
            )
        }
    }
}
