/*
 * Tracks that preparation started with a given ad configuration, sending the configuration as JSON
 * text in DefaultEventData. Conversion happens first and may fail without stopping the event,
 * which then goes out without the configuration.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.AdConfig
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import timber.log.Timber as Logger

internal class OnPreparingWithAdConfigEvent(
    private val eventTracker: EventTrackerImpl,
    private val adConfig: AdConfig,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) : () -> Unit {

    override fun invoke() {
        try {
            // Converted before the filter check, so the conversion runs even when the event is
            // then rejected.
            val adConfigString = try {
                eventTracker.jsonConverter.to(adConfig)
            } catch (ex: Exception) {
                // An Exception here is logged at debug level and becomes null, so the event is
                // still sent with null data.
                Logger.d(ex)
                // Errors are not caught here; they reach the outer catch, which drops the event.
                null
            }
            if (eventTracker.loggingFilter.isAllowedToSendLog(Event.PREPARING_WITH_AD_CONFIG, EventType.EVENT)) {
                // Both branches send the same event; useNewAsyncLogic picks the strmTrackingApi
                // method.
                if (eventTracker.useNewAsyncLogic) {
                    eventTracker.strmTrackingApi.trackEventBlocking(
                        eventTracker.createDefaultEvent(
                            event = Event.PREPARING_WITH_AD_CONFIG,
                            data = DefaultEventData(adConfigString),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    eventTracker.strmTrackingApi.trackEvent(
                        eventTracker.createDefaultEvent(
                            event = Event.PREPARING_WITH_AD_CONFIG,
                            data = DefaultEventData(adConfigString),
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
