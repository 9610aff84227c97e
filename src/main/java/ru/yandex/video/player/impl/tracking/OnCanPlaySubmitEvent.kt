/*
 * Reports that playback can begin as a CAN_PLAY default event. The event combines the video track
 * selection type and start-from-cache info of the first playback with the playback options and the
 * order-analytics helper.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.impl.tracking.event.CanPlayData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.onCanPlaySubmitEvent(
    firstPlaybackInfo: PlayerAnalyticsObserver.FirstPlaybackInfo,
    playbackOptions: PlaybackOptions,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = runCatching {
    // The filter is checked first, so CanPlayData is built only for allowed events. Any exception
    // from building or sending is held in the Result returned by runCatching.
    if (this.loggingFilter.isAllowedToSendLog(
            Event.CAN_PLAY,
            EventType.EVENT
        )
    ) {
        // The two branches pass identical data and differ only in calling trackEventBlocking or
        // trackEvent.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    Event.CAN_PLAY,
                    data = CanPlayData(
                        firstPlaybackInfo.videoTrackSelectionType,
                        playbackOptions,
                        firstPlaybackInfo.startFromCacheInfo
                    ),
                    analyticsAdditionalInfo = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    Event.CAN_PLAY,
                    data = CanPlayData(
                        firstPlaybackInfo.videoTrackSelectionType,
                        playbackOptions,
                        firstPlaybackInfo.startFromCacheInfo
                    ),
                    analyticsAdditionalInfo = analyticsHelper
                )
            )
        }
    }
}
