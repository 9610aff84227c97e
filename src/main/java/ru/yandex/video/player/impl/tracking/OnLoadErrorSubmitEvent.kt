/*
 * Submits a non-fatal LOAD_ERROR at ERROR level, built as ErrorPlayerData from a LoadError. The
 * error category is resolved first, then the logging filter is asked with only the ERROR level.
 * useNewAsyncLogic picks trackEventBlocking or trackEvent for the same event. The payload combines
 * the error's message, the category, common event data derived from the player state and the whole
 * LoadError serialised by jsonConverter.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.ErrorPlayerData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.tracking.LoadError

internal class OnLoadErrorSubmitEvent(
    private val loadError: LoadError,
    private val tracker: EventTrackerImpl,
    private val playerState: PlayerState,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) {

    fun run(scope: CoroutineScope) {
        // Any failure while tracking is swallowed
        runCatching {
            val throwable = loadError.throwable
            // The category comes from errorCategoryProvider when the LoadError carries a
            // throwable; with a null throwable it falls back to "NETWORK_MEDIA". For example, a
            // load error with no throwable is reported with playbackThresholdName "NETWORK_MEDIA".
            val category = throwable?.let { tracker.errorCategoryProvider.getCategory(it) } ?: "NETWORK_MEDIA"
            // The category is computed before this check, so the provider is consulted even when
            // the filter then drops the event.
            if (tracker.loggingFilter.isAllowedToSendLog(null, EventType.ERROR)) {
                if (tracker.useNewAsyncLogic) {
                    // errorFatal is always false here, and a null exceptionMessage yields an empty
                    // errorName. Unlike OnLoadCanceledSubmitEvent2, jsonConverter.to(loadError)
                    // has no inner runCatching, so if it throws, the outer catch drops the whole
                    // event. The else branch repeats the same payload.
                    tracker.strmTrackingApi.trackEventBlocking(
                        tracker.createDefaultEvent(
                            eventName = Event.LOAD_ERROR.eventName,
                            videoType = playerState.videoType,
                            eventLevel = EventType.ERROR,
                            eventData = ErrorPlayerData(
                                errorName = loadError.exceptionMessage.orEmpty(),
                                error = Event.LOAD_ERROR.eventName,
                                errorFatal = false,
                                errorCode = "",
                                errorDescription = null,
                                playbackThreshold = null,
                                playbackThresholdName = category,
                                commonEventData = tracker.createDataDefaultEvent(playerState),
                                playbackData = tracker.jsonConverter.to(loadError)
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    tracker.strmTrackingApi.trackEvent(
                        tracker.createDefaultEvent(
                            eventName = Event.LOAD_ERROR.eventName,
                            videoType = playerState.videoType,
                            eventLevel = EventType.ERROR,
                            eventData = ErrorPlayerData(
                                errorName = loadError.exceptionMessage.orEmpty(),
                                error = Event.LOAD_ERROR.eventName,
                                errorFatal = false,
                                errorCode = "",
                                errorDescription = null,
                                playbackThreshold = null,
                                playbackThresholdName = category,
                                commonEventData = tracker.createDataDefaultEvent(playerState),
                                playbackData = tracker.jsonConverter.to(loadError)
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        }
    }
}
