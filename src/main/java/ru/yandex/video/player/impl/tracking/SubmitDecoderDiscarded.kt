/*
 * Reports a decoder-discarded event for whatever Event the caller passes, so the event identity
 * comes from the caller. Once the logging filter allows it, createDefaultEvent wraps the
 * DecoderEventData and the result goes to strmTrackingApi.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitDecoderDiscarded(
    event: Event,
    eventData: DecoderEventData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = submitEvent {
    if (!loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) return@submitEvent
    // When useNewAsyncLogic is set, trackEventBlocking is used; otherwise trackEvent receives an
    // identical event.
    if (useNewAsyncLogic) {
        strmTrackingApi.trackEventBlocking(
            createDefaultEvent(
                event = event,
                eventType = EventType.EVENT,
                data = eventData,
                analyticsHelper = analyticsHelper
            )
        )
    } else {
        strmTrackingApi.trackEvent(
            createDefaultEvent(
                event = event,
                eventType = EventType.EVENT,
                data = eventData,
                analyticsHelper = analyticsHelper
            )
        )
    }
}
