/*
 * Serializes an ad config to JSON and, when the logging filter allows AD_CONFIG_SET, sends a
 * default event whose data wraps that JSON. The useNewAsyncLogic flag chooses between the blocking
 * and the plain tracking call, and both calls receive the same event.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.AdConfig
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import timber.log.Timber

internal fun EventTrackerImpl.trackOnAdConfigSet(
    adConfig: AdConfig,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper
) {
    // runCatching swallows any failure from the filter, event creation or tracking API, so the
    // caller never sees an exception.
    runCatching {
        // A config that cannot be serialized is still reported, with null data
        val adConfigJson = try {
            jsonConverter.to(adConfig)
        } catch (ex: Exception) {
            // A serialization failure is only logged at debug level.
            Timber.d(ex)
            null
        }
        if (loggingFilter.isAllowedToSendLog(Event.AD_CONFIG_SET, EventType.EVENT)) {
            if (useNewAsyncLogic) {
                strmTrackingApi.trackEventBlocking(
                    createDefaultEvent(
                        Event.AD_CONFIG_SET,
                        eventData = DefaultEventData(adConfigJson),
                        eventOrderAnalyticsHelper = analyticsHelper
                    )
                )
            } else {
                strmTrackingApi.trackEvent(
                    createDefaultEvent(
                        Event.AD_CONFIG_SET,
                        eventData = DefaultEventData(adConfigJson),
                        eventOrderAnalyticsHelper = analyticsHelper
                    )
                )
            }
        }
    }
}
