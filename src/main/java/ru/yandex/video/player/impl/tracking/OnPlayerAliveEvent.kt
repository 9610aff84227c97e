/*
 * Reports that the player is alive by bundling a list of player states into PlayerAliveData,
 * tagging the event with the video type of the current state. The filter is checked for
 * Event.PLAYER_ALIVE as an EVENT, and useNewAsyncLogic selects the strmTrackingApi call.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.PlayerAliveData

/**
 * currentPlayerState is read only for videoType, while playerStates goes into the payload as
 * given, with no check that it contains the current state or is non-empty.
 */
internal class OnPlayerAliveEvent(
    private val eventTracker: EventTrackerImpl,
    private val currentPlayerState: PlayerState,
    private val playerStates: List<PlayerState>,
    private val analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) : () -> Unit {

    override fun invoke() {
        // A Throwable anywhere in filtering, building or sending is swallowed and the event is
        // lost without notice.
        try {
            // Unlike the error events, the Event itself is passed, and no type is set on
            // createDefaultEvent, leaving its default.
            if (eventTracker.loggingFilter.isAllowedToSendLog(Event.PLAYER_ALIVE, EventType.EVENT)) {
                // Both branches send an identical event; only the strmTrackingApi method changes.
                if (eventTracker.useNewAsyncLogic) {
                    eventTracker.strmTrackingApi.trackEventBlocking(
                        eventTracker.createDefaultEvent(
                            event = Event.PLAYER_ALIVE,
                            videoType = currentPlayerState.videoType,
                            data = PlayerAliveData(playerStates),
                            analyticsHelper = analyticsHelper
                        )
                    )
                } else {
                    eventTracker.strmTrackingApi.trackEvent(
                        eventTracker.createDefaultEvent(
                            event = Event.PLAYER_ALIVE,
                            videoType = currentPlayerState.videoType,
                            data = PlayerAliveData(playerStates),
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
