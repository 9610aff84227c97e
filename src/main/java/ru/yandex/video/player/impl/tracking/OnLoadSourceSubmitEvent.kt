/*
 * Records the new playback options on the tracker and submits a LOAD_SOURCE event describing them.
 * The options are written to tracker.playbackOptions before the filter check, so the field is
 * updated even when the event itself is dropped. With options present, the payload is
 * LoadSourceData holding serialised video data and a JSON video config. A null value goes through
 * orEmpty.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.LoadSourceData
import ru.yandex.video.player.impl.tracking.event.VideoConfigData
import ru.yandex.video.player.impl.tracking.event.orEmpty

internal class OnLoadSourceSubmitEvent(
    private val tracker: EventTrackerImpl,
    private val playbackOptions: PlaybackOptions?,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) {
    fun run(scope: CoroutineScope) {
        // Any failure while tracking is swallowed
        runCatching {
            // Because this assignment runs before the filter check, a null argument also clears
            // any previously stored options.
            tracker.playbackOptions = playbackOptions
            if (tracker.loggingFilter.isAllowedToSendLog(Event.LOAD_SOURCE, EventType.EVENT)) {
                if (tracker.useNewAsyncLogic) {
                    tracker.strmTrackingApi.trackEventBlocking(
                        tracker.createDefaultEvent(
                            event = Event.LOAD_SOURCE,
                            eventData = playbackOptions?.let {
                                // videoData is serialised by videoDataSerializer and the config,
                                // taken through VideoConfigData, by jsonConverter. If either
                                // throws, the event is abandoned, but the options have already
                                // been stored.
                                LoadSourceData(
                                    it,
                                    videoData = tracker.videoDataSerializer.serialize(it.videoData),
                                    videoConfig = tracker.jsonConverter.to(VideoConfigData(it).config)
                                )
                            }.orEmpty(),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    tracker.strmTrackingApi.trackEvent(
                        tracker.createDefaultEvent(
                            event = Event.LOAD_SOURCE,
                            eventData = playbackOptions?.let {
                                LoadSourceData(
                                    it,
                                    videoData = tracker.videoDataSerializer.serialize(it.videoData),
                                    videoConfig = tracker.jsonConverter.to(VideoConfigData(it).config)
                                )
                            }.orEmpty(),
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        }
    }
}
