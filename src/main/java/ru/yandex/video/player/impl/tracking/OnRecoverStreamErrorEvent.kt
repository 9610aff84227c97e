/*
 * Reports that the player recovered from a stream error, recording which error it was. The code
 * comes from the tracker's errorCodeProvider for the stored PlaybackException and is written as
 * JSON into the details of a DefaultEventData. The event must pass the logging filter for
 * RECOVER_STREAM_ERROR before going out through the strmTrackingApi call that useNewAsyncLogic
 * selects.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

/**
 * The exception is kept until invoke, so the code lookup happens when the callable runs, not at
 * construction.
 */
internal class OnRecoverStreamErrorEvent(
    private val eventTracker: EventTrackerImpl,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
    private val playbackException: PlaybackException,
) : () -> Unit {

    override fun invoke() {
        // If getCode or either conversion throws, the Throwable is swallowed and nothing is sent.
        try {
            if (eventTracker.loggingFilter.isAllowedToSendLog(Event.RECOVER_STREAM_ERROR, EventType.EVENT)) {
                if (eventTracker.useNewAsyncLogic) {
                    eventTracker.strmTrackingApi.trackEventBlocking(
                        eventTracker.createDefaultEvent(
                            event = Event.RECOVER_STREAM_ERROR,
                            data = DefaultEventData().apply {
                                // The code is converted to JSON first, and that result becomes the
                                // value under errorName; then the whole map is converted again, so
                                // the code ends up encoded twice inside details.
                                details = eventTracker.jsonConverter.to(
                                    mapOf(
                                        "errorName" to eventTracker.jsonConverter.to(
                                            eventTracker.errorCodeProvider.getCode(playbackException)
                                        )
                                    )
                                )
                            },
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    eventTracker.strmTrackingApi.trackEvent(
                        eventTracker.createDefaultEvent(
                            event = Event.RECOVER_STREAM_ERROR,
                            data = DefaultEventData().apply {
                                // Same details construction as the other branch; edits to the
                                // errorName encoding must be repeated here.
                                details = eventTracker.jsonConverter.to(
                                    mapOf(
                                        "errorName" to eventTracker.jsonConverter.to(
                                            eventTracker.errorCodeProvider.getCode(playbackException)
                                        )
                                    )
                                )
                            },
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // do nothing
        }
    }
}
