/*
 * Reports, as an ERROR-type tracking event, the condition stated in its message text, and names a
 * class in that message. Invocation checks the logging filter for the ERROR type. It then builds
 * an ErrorPlayerData payload carrying the NET_PERF_DISABLED event name, the source tag "CONFIG"
 * and default event data derived from playerState, and passes the result to strmTrackingApi. Any
 * failure is caught and discarded.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.ErrorPlayerData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

/**
 * className is used only inside the message text, e.g. a value Foo yields "...
 * ChunkDataSourceFactory. ClassName=Foo"; playerState supplies both videoType and the nested
 * default event data.
 */
internal class OnNetPerfDisabledErrorEvent(
    private val eventTracker: EventTrackerImpl,
    private val playerState: PlayerState,
    private val className: String,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) : () -> Unit {

    override fun invoke() {
        // A Throwable from building or sending the event is swallowed, so a failed report does not
        // disturb the code that runs this callable.
        try {
            // No event is passed to the filter, only the ERROR type, unlike the EVENT-type
            // trackers that pass their Event.
            if (eventTracker.loggingFilter.isAllowedToSendLog(null, EventType.ERROR)) {
                // Both branches build the same event; only the strmTrackingApi method differs, so
                // any change to the payload has to be made in each branch.
                if (eventTracker.useNewAsyncLogic) {
                    // The event is identified by its eventName string with type set explicitly to
                    // ERROR, and the same name is repeated as the second ErrorPlayerData argument.
                    eventTracker.strmTrackingApi.trackEventBlocking(
                        eventTracker.createDefaultEvent(
                            event = Event.NET_PERF_DISABLED.eventName,
                            videoType = playerState.videoType,
                            type = EventType.ERROR,
                            data = ErrorPlayerData(
                                "NetPerfManager is not applied to ChunkDataSourceFactory. " +
                                        "ClassName=$className",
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
                                "NetPerfManager is not applied to ChunkDataSourceFactory. " +
                                        "ClassName=$className",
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
