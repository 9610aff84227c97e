/*
 * Reports a fatal playback error by delegating to the tracker's reportError with isCritical set to
 * true. No logging-filter check or event building happens here; the exception, player state,
 * prepared event data and order helper are passed through unchanged.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.DefaultEventData

internal class OnFatalErrorSubmitEvent(
    private val tracker: EventTrackerImpl,
    private val playbackException: PlaybackException,
    private val playerState: PlayerState,
    private val eventData: DefaultEventData,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) {

    fun run(scope: CoroutineScope) {
        // Any failure while tracking is swallowed
        runCatching {
            // shouldReportAvailableDecoders is computed from the same exception inside the
            // runCatching, so if it throws, the report is dropped too.
            tracker.reportError(
                playerState = playerState,
                playbackException = playbackException,
                isCritical = true,
                shouldReportAvailableDecoders = tracker.shouldReportAvailableDecoders(playbackException),
                eventData = eventData,
                analyticsHelper = analyticsHelper
            )
        }
    }
}
