package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.impl.tracking.event.TrackingEvent

/** Sends tracking events: trackEvent queues the sending, trackEventBlocking sends on the caller's thread. */
interface StrmTrackingApi {
    fun trackEvent(event: TrackingEvent)
    fun trackEventBlocking(event: TrackingEvent)
}
