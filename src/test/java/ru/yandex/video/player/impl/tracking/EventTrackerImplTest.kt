/*
 * Tests EventTrackerImpl with a fake StrmTrackingApi that appends events from both the async and
 * the blocking call. This lets sent events be checked in the order they were sent. It checks the
 * fields of a fatal error event, and that loggingFilter can drop events by type.
 */
package ru.yandex.video.player.impl.tracking

import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.ErrorPlayerData
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.TrackingEvent

@RunWith(RobolectricTestRunner::class)
class EventTrackerImplTest {

    private val sent = mutableListOf<TrackingEvent>()
    private val api = object : StrmTrackingApi {
        override fun trackEvent(event: TrackingEvent) { sent += event }
        override fun trackEventBlocking(event: TrackingEvent) { sent += event }
    }

    @Test
    fun fatalErrorIsSentAsAnErrorEventWithItsCategoryAndTheSessionOrder() {
        val tracker = EventTrackerImpl(api, JsonConverterImpl(), vsid = "vsid-1")
        // The provider supplies the LIVE video type that appears in the error event.
        tracker.playerStateProvider = { PlayerState(videoType = VideoType.LIVE, position = 5_000) }

        tracker.onPlaybackEnded()
        // The cause is a SocketTimeoutException, which the assertions expect to surface as
        // NETWORK_TIMEOUT.
        tracker.onPlaybackError(PlaybackException.ErrorGeneric("load failed", SocketTimeoutException()))

        assertEquals(listOf("End", "ErrorGeneric"), sent.map { it.eventName })
        val error = sent[1]
        assertEquals(EventType.ERROR.typeName, error.eventType)
        assertEquals("vsid-1", error.vsid)
        assertEquals("LIVE", error.videoType)
        // eventIndex counts the events this tracker sent, 0 then 1.
        assertEquals(listOf(0, 1), sent.map { it.eventIndex })
        val data = error.data as ErrorPlayerData
        assertEquals(true, data.errorFatal)
        assertEquals("NETWORK_TIMEOUT", data.playbackThresholdName)
    }

    @Test
    fun filteredEventsAreNotSent() {
        // The filter returns false only for ERROR, so the error is dropped and the end event is
        // still sent.
        val tracker = EventTrackerImpl(api, JsonConverterImpl(), loggingFilter = { _, type -> type != EventType.ERROR })

        tracker.onPlaybackError(PlaybackException.ErrorNoPrepare())
        tracker.onPlaybackEnded()

        assertEquals(listOf("End"), sent.map { it.eventName })
    }
}
