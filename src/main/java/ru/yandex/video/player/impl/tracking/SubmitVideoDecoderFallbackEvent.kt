/*
 * Sends the VIDEO_DECODER_FALLBACK event with the caller's DecoderFallbackData passed through as
 * its data; errors are swallowed by submitEvent.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.DecoderFallbackData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitVideoDecoderFallbackEvent(
    fallbackData: DecoderFallbackData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    val event = Event.VIDEO_DECODER_FALLBACK
    // The event is left at EVENT level and has no video type, since createDefaultEvent gets
    // neither.
    if (loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
        // The flag picks the blocking send; with it off, trackEvent is used instead.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    event = event,
                    eventData = fallbackData,
                    analyticsHelper = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    event = event,
                    eventData = fallbackData,
                    analyticsHelper = analyticsHelper
                )
            )
        }
    }
}
