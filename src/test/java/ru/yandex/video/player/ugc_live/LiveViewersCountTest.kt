/*
 * Drives UgcLiveManagerImpl through the real Xiva manager and connector against XivaSocketStub,
 * whose viewers and statuses maps decide what each stream's subscription delivers. Each test
 * starts the manager with a VhVideoData whose first argument is the stream id. It waits for the
 * viewers-count listener on a latch or a blocking queue, since delivery comes from another thread.
 * It then checks viewersCount and state, and releases the manager before stopping the stub.
 */
package ru.yandex.video.player.ugc_live

import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProviderImpl
import ru.yandex.video.player.impl.tracking.device.DeviceType
import ru.yandex.video.player.ugc_live.xiva.XivaConnectorImpl
import ru.yandex.video.player.ugc_live.xiva.XivaManagerImpl
import stubs.server.XivaSocketStub

@RunWith(RobolectricTestRunner::class)
class LiveViewersCountTest {

    @Test
    fun viewersCountOfTheLiveStreamReachesTheListener() {
        val xiva = XivaSocketStub.start()
        // The count the listener must receive for this stream id.
        xiva.viewers["stream-7"] = 42L
        val manager = manager(xiva)
        val received = CountDownLatch(1)
        manager.addViewersCountChangeListener { received.countDown() }

        manager.start(
            VhVideoData("stream-7", null, null, null, null, null, null, isUgcLive = true, ugcLiveStatus = "onair"),
            vsid = "vsid-1"
        )

        assertTrue(received.await(30, TimeUnit.SECONDS))
        assertEquals(42L, manager.viewersCount)
        assertEquals(UgcLiveState.OnAir, manager.state)
        // The subscription carries the device id given to DeviceInfoProviderImpl as its user;
        // single() also fails if the manager subscribed more than once.
        assertEquals("device-1", xiva.subscriptions.single()["user"])
        manager.release()
        xiva.stop()
    }

    /** A stream's status comes with its own subscription: the next stream doesn't take the last one's. */
    @Test
    fun theNextStreamDoesNotTakeTheFinishedStatusOfTheLastOne() {
        val xiva = XivaSocketStub.start()
        xiva.viewers["stream-1"] = 3L
        // Only stream-1 has a status set. stream-2 has none, so OnAir below can come only from its
        // own onair ugcLiveStatus and not from stream-1's finished.
        xiva.statuses["stream-1"] = "finished"
        xiva.viewers["stream-2"] = 8L
        val manager = manager(xiva)
        val counts = LinkedBlockingQueue<Long>()
        manager.addViewersCountChangeListener { counts.put(it) }
        fun live(id: String) = VhVideoData(id, null, null, null, null, null, null, isUgcLive = true, ugcLiveStatus = "onair")

        manager.start(live("stream-1"), vsid = "vsid-1")
        // poll returns null on timeout, which fails the equality instead of blocking forever.
        assertEquals(3L, counts.poll(30, TimeUnit.SECONDS))
        assertEquals(UgcLiveState.Finished, manager.state)

        manager.start(live("stream-2"), vsid = "vsid-2")
        assertEquals(8L, counts.poll(30, TimeUnit.SECONDS))
        assertEquals(UgcLiveState.OnAir, manager.state)
        manager.release()
        xiva.stop()
    }

    @Test
    fun aVideoAfterTheLiveStreamHasNoViewersCount() {
        val xiva = XivaSocketStub.start()
        xiva.viewers["stream-1"] = 5L
        val manager = manager(xiva)
        val counts = LinkedBlockingQueue<Long>()
        manager.addViewersCountChangeListener { counts.put(it) }

        manager.start(VhVideoData("stream-1", null, null, null, null, null, null, isUgcLive = true, ugcLiveStatus = "onair"), vsid = "vsid-1")
        assertEquals(5L, counts.poll(30, TimeUnit.SECONDS))
        // A non-live video, with isUgcLive false and no status: the manager must drop the last
        // stream's count and state.
        manager.start(VhVideoData("video-2", null, null, null, null, null, null, isUgcLive = false, ugcLiveStatus = null), vsid = "vsid-2")

        assertNull(manager.viewersCount)
        assertEquals(UgcLiveState.None, manager.state)
        manager.release()
        xiva.stop()
    }

    /**
     * Each test builds its own manager over a fresh connector pointed at its own stub's URL.
     */
    private fun manager(xiva: XivaSocketStub) = UgcLiveManagerImpl(
        XivaManagerImpl(XivaConnectorImpl(OkHttpClient(), baseUrl = xiva.url())),
        DeviceInfoProviderImpl("device-1", DeviceType.MOBILE),
        yandexUid = ""
    )
}
