/*
 * Reports a decoder-reused event for the caller's Event. The logging filter is checked first, then
 * createDefaultEvent wraps the DecoderEventData, tagged with EventType.EVENT, and the event is
 * handed to strmTrackingApi.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitDecoderReused(
    event: Event,
    eventData: DecoderEventData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = submitEvent {
    // A rejected event returns from the lambda only, and no event object is built.
    if (!loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) return@submitEvent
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
