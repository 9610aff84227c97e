/*
 * Submits a LOAD_CANCELED event describing the track type and quality being loaded when a load was
 * cancelled, plus a liveness snapshot derived from the player state. The logging filter is checked
 * with the specific LOAD_CANCELED event at EVENT level. useNewAsyncLogic then selects
 * trackEventBlocking or trackEvent for the same event.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.LoadCancelData
import ru.yandex.video.player.impl.tracking.event.PlayerAliveState
import ru.yandex.video.player.tracks.TrackType

internal class OnLoadCanceledSubmitEvent(
    private val tracker: EventTrackerImpl,
    private val playerState: PlayerState,
    private val trackType: TrackType,
    private val quality: Int?,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) {
    fun run(scope: CoroutineScope) {
        // Any failure while tracking is swallowed
        runCatching {
            // Unlike OnEventSubmitEvent, the filter receives the concrete Event as well as the
            // level, not null.
            if (tracker.loggingFilter.isAllowedToSendLog(Event.LOAD_CANCELED, EventType.EVENT)) {
                if (tracker.useNewAsyncLogic) {
                    // PlayerAliveState.fromPlayerState is evaluated at submission time from the
                    // stored playerState. quality may be null and is forwarded unchanged. The else
                    // branch builds the same LoadCancelData, so edits must be mirrored there.
                    tracker.strmTrackingApi.trackEventBlocking(
                        tracker.createDefaultEvent(
                            event = Event.LOAD_CANCELED,
                            eventData = LoadCancelData(
                                playerAliveState = PlayerAliveState.fromPlayerState(playerState),
                                trackType = trackType,
                                quality = quality,
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    tracker.strmTrackingApi.trackEvent(
                        tracker.createDefaultEvent(
                            event = Event.LOAD_CANCELED,
                            eventData = LoadCancelData(
                                playerAliveState = PlayerAliveState.fromPlayerState(playerState),
                                trackType = trackType,
                                quality = quality
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        }
    }
}
