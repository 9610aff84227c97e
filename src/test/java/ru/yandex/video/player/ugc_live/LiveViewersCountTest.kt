package ru.yandex.video.player.ugc_live

import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProviderImpl
import ru.yandex.video.player.impl.tracking.device.DeviceType
import ru.yandex.video.player.ugc_live.xiva.XivaConnectorImpl
import ru.yandex.video.player.ugc_live.xiva.XivaManagerImpl

@RunWith(RobolectricTestRunner::class)
class LiveViewersCountTest {

    /** Accepts one websocket, records the request line and sends the given text frames. */
    private fun serveOnce(server: ServerSocket, requestLine: Array<String?>, vararg frames: String) = thread {
        server.accept().use { socket ->
            val reader = socket.getInputStream().bufferedReader()
            requestLine[0] = reader.readLine()
            var key = ""
            while (true) {
                val line = reader.readLine() ?: break
                if (line.isEmpty()) break
                if (line.startsWith("Sec-WebSocket-Key:", ignoreCase = true)) key = line.substringAfter(":").trim()
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
            )
            val out = socket.getOutputStream()
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            for (frame in frames) {
                val payload = frame.toByteArray()
                out.write(byteArrayOf(0x81.toByte(), payload.size.toByte()))
                out.write(payload)
            }
            out.flush()
            Thread.sleep(1000)
        }
    }

    @Test
    fun viewersCountOfTheLiveStreamReachesTheListener() {
        val server = ServerSocket(0)
        val requestLine = arrayOfNulls<String>(1)
        serveOnce(server, requestLine, """{"operation":"viewers","message":"{\"viewers\":42}"}""")
        val manager = UgcLiveManagerImpl(
            XivaManagerImpl(XivaConnectorImpl(OkHttpClient(), baseUrl = "ws://127.0.0.1:${server.localPort}")),
            DeviceInfoProviderImpl("device-1", DeviceType.MOBILE),
            yandexUid = ""
        )
        val received = CountDownLatch(1)
        manager.addViewersCountChangeListener { received.countDown() }

        manager.start(
            VhVideoData("stream-7", null, null, null, null, null, null, isUgcLive = true, ugcLiveStatus = "onair"),
            vsid = "vsid-1"
        )

        assertTrue(received.await(10, TimeUnit.SECONDS))
        assertEquals(42L, manager.viewersCount)
        assertEquals(UgcLiveState.OnAir, manager.state)
        assertTrue(requestLine[0]!!.contains("viewers*stream-7") && requestLine[0]!!.contains("user=device-1"))
        manager.release()
        server.close()
    }
}
