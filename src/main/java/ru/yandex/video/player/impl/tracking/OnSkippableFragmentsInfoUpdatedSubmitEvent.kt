/*
 * Reports an update of skippable fragment info as a SKIPPABLE_FRAGMENTS_RECEIVED event. After the
 * logging filter admits that event with the EVENT type, the fragment list is packed together with
 * the default player-state data and sent through trackEventBlocking or trackEvent, chosen by
 * useNewAsyncLogic.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.impl.tracking.EventTrackerImpl.EventOrderAnalyticsHelper
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.SkippableFragmentsEventData
import ru.yandex.video.player.skippable_fragments.SkippableFragmentInfo

private suspend fun CoroutineScope.onSkippableFragmentsInfoUpdatedSubmitEvent(
    tracker: EventTrackerImpl,
    skippableFragmentsInfo: List<SkippableFragmentInfo>,
    playerState: PlayerState,
    finalAnalyticsHelper: EventOrderAnalyticsHelper
) {
    // Exceptions thrown anywhere inside, including the JSON conversion of the list, are caught and
    // the result ignored.
    tracker.runCatching {
        if (loggingFilter.isAllowedToSendLog(
                Event.SKIPPABLE_FRAGMENTS_RECEIVED, EventType.EVENT
            )
        ) {
            if (useNewAsyncLogic) {
                // The event data carries each fragment mapped with
                // SkippableFragmentsEventData.toDto, the default data derived from playerState,
                // and the whole list serialized by jsonConverter; an empty list yields an empty
                // DTO list.
                strmTrackingApi.trackEventBlocking(
                    createDefaultEvent(Event.SKIPPABLE_FRAGMENTS_RECEIVED,
                        data = SkippableFragmentsEventData(skippableFragmentsInfo.map { SkippableFragmentsEventData.toDto(it) },
                            createDataDefaultEvent(playerState),
                            jsonConverter.to(skippableFragmentsInfo)),
                        analyticsHelper = finalAnalyticsHelper))
            } else {
                strmTrackingApi.trackEvent(
                    createDefaultEvent(Event.SKIPPABLE_FRAGMENTS_RECEIVED,
                        data = SkippableFragmentsEventData(skippableFragmentsInfo.map { SkippableFragmentsEventData.toDto(it) },
                            createDataDefaultEvent(playerState),
                            jsonConverter.to(skippableFragmentsInfo)),
                        analyticsHelper = finalAnalyticsHelper))
            }
        }
    }
}
