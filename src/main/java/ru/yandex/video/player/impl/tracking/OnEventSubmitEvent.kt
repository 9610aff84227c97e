/*
 * Submits a generic named event through the tracker's strmTrackingApi, carrying the player's video
 * type and empty default data. The logging filter is asked first with no specific Event, so only
 * the EVENT level is given to it. Then useNewAsyncLogic picks between trackEventBlocking and
 * trackEvent, both given the same event built by createDefaultEvent.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.EventType

internal class OnEventSubmitEvent(
    private val tracker: EventTrackerImpl,
    private val eventName: String,
    private val playerState: PlayerState,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) {

    fun run(scope: CoroutineScope) {
        // Any failure while tracking is swallowed
        runCatching {
            // When the filter refuses, nothing is built or sent and run returns without effect.
            if (tracker.loggingFilter.isAllowedToSendLog(null, EventType.EVENT)) {
                // Both branches construct an identical event and only the API method differs, so
                // any change to the event fields must be made in both.
                if (tracker.useNewAsyncLogic) {
                    tracker.strmTrackingApi.trackEventBlocking(
                        tracker.createDefaultEvent(
                            eventName = eventName,
                            videoType = playerState.videoType,
                            eventData = DefaultEventData(),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    tracker.strmTrackingApi.trackEvent(
                        tracker.createDefaultEvent(
                            eventName = eventName,
                            videoType = playerState.videoType,
                            eventData = DefaultEventData(),
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        }
    }
}
