/*
 * Submits a LOAD_CANCELED event whose payload is a LoadCanceled object serialised by the tracker's
 * jsonConverter into DefaultEventData. This differs from the typed LoadCancelData used by
 * OnLoadCanceledSubmitEvent. Filtering with LOAD_CANCELED at EVENT level and the choice between
 * trackEventBlocking and trackEvent follow the same pattern as the other submitters.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.tracking.LoadCanceled

internal class OnLoadCanceledSubmitEvent2(
    private val tracker: EventTrackerImpl,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
    val loadCanceled: LoadCanceled,
) {
    fun run(scope: CoroutineScope) {
        // Any failure while tracking is swallowed
        runCatching {
            if (tracker.loggingFilter.isAllowedToSendLog(Event.LOAD_CANCELED, EventType.EVENT)) {
                if (tracker.useNewAsyncLogic) {
                    // Serialisation has its own runCatching. If jsonConverter.to throws, getOrNull
                    // yields null and the event is still sent with DefaultEventData holding null,
                    // so the outer catch does not drop it.
                    tracker.strmTrackingApi.trackEventBlocking(
                        tracker.createDefaultEvent(
                            event = Event.LOAD_CANCELED,
                            eventData = DefaultEventData(runCatching { tracker.jsonConverter.to(loadCanceled) }.getOrNull()),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    tracker.strmTrackingApi.trackEvent(
                        tracker.createDefaultEvent(
                            event = Event.LOAD_CANCELED,
                            eventData = DefaultEventData(runCatching { tracker.jsonConverter.to(loadCanceled) }.getOrNull()),
                            analyticsHelper = analyticsHelper
                        )
                    )
                }
            }
        }
    }
}
