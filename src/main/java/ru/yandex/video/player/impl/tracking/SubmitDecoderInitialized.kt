/*
 * Reports a decoder-initialized event using the Event and DecoderEventData supplied by the caller.
 * It filters, builds and sends the event the same way as the other decoder helpers, so changing
 * one usually means changing all three.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitDecoderInitialized(
    event: Event,
    eventData: DecoderEventData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = submitEvent {
    if (!loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) return@submitEvent
    if (useNewAsyncLogic) {
        // eventType is passed explicitly as EVENT, the same type the filter was asked about above.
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
