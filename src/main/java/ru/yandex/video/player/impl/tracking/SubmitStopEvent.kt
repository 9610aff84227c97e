/*
 * Sends the STOP event, whose data records only whether the decoders are kept, with no video type;
 * submitEvent swallows errors.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.submitStopEvent(
    keepDecoders: Boolean,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) = submitEvent {
    val event = Event.STOP
    // The event index is drawn only after the filter lets STOP through.
    if (loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) {
        // The data is JSON written by hand: keepDecoders = true gives {"keepDecoders":true}, and
        // false gives {"keepDecoders":false}.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    event = event,
                    eventData = DefaultEventData("{\"keepDecoders\":${keepDecoders}}"),
                    analyticsHelper = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    event = event,
                    eventData = DefaultEventData("{\"keepDecoders\":${keepDecoders}}"),
                    analyticsHelper = analyticsHelper
                )
            )
        }
    }
}
