/*
 * Records the playback options of a newly set source on the tracker and reports a SET_SOURCE event
 * describing them. The options are stored before the logging filter is consulted, then the event
 * is sent with trackEventBlocking or trackEvent depending on useNewAsyncLogic.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.impl.tracking.EventTrackerImpl.EventOrderAnalyticsHelper
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.VideoConfigData
import ru.yandex.video.player.impl.tracking.event.orEmpty

private suspend fun CoroutineScope.onSetSourceSubmitEvent(
    tracker: EventTrackerImpl,
    playbackOptions: PlaybackOptions?,
    finalAnalyticsHelper: EventOrderAnalyticsHelper
) {
    tracker.runCatching {
        // Stored first and outside the filter check, so the tracker keeps the latest options even
        // when the SET_SOURCE event is filtered out.
        tracker.playbackOptions = playbackOptions
        if (loggingFilter.isAllowedToSendLog(
                Event.SET_SOURCE, EventType.EVENT
            )
        ) {
            if (useNewAsyncLogic) {
                strmTrackingApi.trackEventBlocking(
                    createDefaultEvent(
                        Event.SET_SOURCE,
                        data = playbackOptions?.let { config ->
                            VideoConfigData(config).apply {
                                // details holds the options converted by the tracker's
                                // jsonConverter; when playbackOptions is null no VideoConfigData
                                // is built and orEmpty supplies the data instead.
                                details = jsonConverter.to(this.config)
                            }
                        }.orEmpty(),
                        analyticsHelper = finalAnalyticsHelper
                    )
                )
            } else {
                strmTrackingApi.trackEvent(
                    createDefaultEvent(
                        Event.SET_SOURCE,
                        data = playbackOptions?.let { config ->
                            VideoConfigData(config).apply {
                                details = jsonConverter.to(this.config)
                            }
                        }.orEmpty(),
                        analyticsHelper = finalAnalyticsHelper
                    )
                )
            }
        }
    }
}
