/*
 * Sends an ERROR-type NET_PERF_DISABLED tracking event whose fixed message says the Net Perf
 * Manager is not applied to ChunkDataSourceFactory. It differs from OnNetPerfDisabledErrorEvent
 * only in that the message carries no class name. The filter check, the ErrorPlayerData layout
 * with the "CONFIG" tag and default data from playerState, and the useNewAsyncLogic switch are the
 * same.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.ErrorPlayerData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

/**
 * playerState feeds both the event's videoType and the nested data built by
 * createDataDefaultEvent.
 */
internal class OnNetPerfDisabledEvent(
    private val eventTracker: EventTrackerImpl,
    private val playerState: PlayerState,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) : () -> Unit {

    /**
     * Run as a () -> Unit, it returns nothing and reports no outcome, so callers cannot tell
     * whether the event was sent.
     */
    override fun invoke() {
        // Any Throwable from the filter, event building or tracking is caught and ignored,
        // dropping the event.
        try {
            // Gated on the ERROR type alone with a null event, the same check the class-named
            // variant uses.
            if (eventTracker.loggingFilter.isAllowedToSendLog(null, EventType.ERROR)) {
                // The two branches differ only in calling trackEventBlocking or trackEvent; keep
                // their payloads identical when editing.
                if (eventTracker.useNewAsyncLogic) {
                    // The event name comes from NET_PERF_DISABLED.eventName and is passed again
                    // inside ErrorPlayerData, right after the message.
                    eventTracker.strmTrackingApi.trackEventBlocking(
                        eventTracker.createDefaultEvent(
                            event = Event.NET_PERF_DISABLED.eventName,
                            videoType = playerState.videoType,
                            type = EventType.ERROR,
                            data = ErrorPlayerData(
                                "Net Perf Manager is not applied to ChunkDataSourceFactory",
                                Event.NET_PERF_DISABLED.eventName,
                                false,
                                "",
                                null,
                                null,
                                "CONFIG",
                                eventTracker.createDataDefaultEvent(playerState),
                                null
                            ),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    eventTracker.strmTrackingApi.trackEvent(
                        eventTracker.createDefaultEvent(
                            event = Event.NET_PERF_DISABLED.eventName,
                            videoType = playerState.videoType,
                            type = EventType.ERROR,
                            data = ErrorPlayerData(
                                "Net Perf Manager is not applied to ChunkDataSourceFactory",
                                Event.NET_PERF_DISABLED.eventName,
                                false,
                                "",
                                null,
                                null,
                                "CONFIG",
                                eventTracker.createDataDefaultEvent(playerState),
                                null
                            ),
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
