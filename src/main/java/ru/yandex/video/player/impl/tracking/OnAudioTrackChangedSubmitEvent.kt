/*
 * Reports a change of audio track as a SET_AUDIO_TRACK default event whose data pairs the old and
 * new track. It is sent only when the logging filter allows it.
 */
package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.AudioTrackChangeData
import ru.yandex.video.player.impl.tracking.event.AudioTrackData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType

internal fun EventTrackerImpl.onAudioTrackChangedSubmitEvent(
    oldTrackData: AudioTrackData,
    newTrackData: AudioTrackData,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) = runCatching {
    // When the filter rejects the event, no event object is built and nothing is sent.
    if (this.loggingFilter.isAllowedToSendLog(
            Event.SET_AUDIO_TRACK,
            EventType.EVENT
        )
    ) {
        // Both branches build the same event; the flag only chooses whether trackEventBlocking or
        // trackEvent delivers it.
        if (useNewAsyncLogic) {
            strmTrackingApi.trackEventBlocking(
                createDefaultEvent(
                    Event.SET_AUDIO_TRACK, data = AudioTrackChangeData(
                        oldTrackData,
                        newTrackData
                    ), analyticsAdditionalInfo = analyticsHelper
                )
            )
        } else {
            strmTrackingApi.trackEvent(
                createDefaultEvent(
                    Event.SET_AUDIO_TRACK,
                    data = AudioTrackChangeData(oldTrackData, newTrackData),
                    analyticsAdditionalInfo = analyticsHelper
                )
            )
        }
    }
}
