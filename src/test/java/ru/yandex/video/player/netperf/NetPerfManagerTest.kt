/*
 * Checks that an OkHttp client built with applyNetPerfManager adds a t= parameter to a segment
 * request, and that the manager later posts one report with the segment's URL and transfer size.
 * The check runs against a local JDK HTTP server with two contexts. One serves a 1000-byte segment
 * and records its query; the other collects report bodies. Both lists are copy-on-write because
 * the server's handler threads write them while the test thread reads them.
 */
package ru.yandex.video.player.netperf

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.video.player.impl.utils.AppInfo
import ru.yandex.video.player.impl.utils.InfoProvider

@RunWith(RobolectricTestRunner::class)
class NetPerfManagerTest {

    /**
     * Port 0 lets the OS choose a free port; base reads the real one back from server.address
     * after start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val segmentQueries = CopyOnWriteArrayList<String?>()
    private val reports = CopyOnWriteArrayList<String>()

    @After
    fun stop() = server.stop(0)

    @Test
    fun segmentRequestsAreTimedMarkedAndSentOnSchedule() {
        server.createContext("/video/seg1.ts") { exchange ->
            segmentQueries += exchange.requestURI.query
            val body = ByteArray(1000)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/netperf") { exchange ->
            reports += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val manager = NetPerfManagerBuilder()
            .setInfoProvider(object : InfoProvider {
                override val appInfo = AppInfo("app.test", "1.0", 1)
                override val userAgent = "test"
            })
            .setSendUrlBuilder { "$base/netperf" }
            .setSendingInterval(100, TimeUnit.MILLISECONDS)
            .build()
        val client = OkHttpClient.Builder().applyNetPerfManager(manager).build()

        client.newCall(Request.Builder().url("$base/video/seg1.ts?vsid=v1").build()).execute().use { it.body?.bytes() }
        // Reports go out only on the manager's 100 ms schedule, so the test waits here before
        // reading reports; a false result fails the test if events were still unsent after 5 s.
        assertTrue(manager.shutdownAndWaitAllEventsSent(5, TimeUnit.SECONDS))

        assertTrue(segmentQueries.single()!!.contains("t="))
        val report = reports.joinToString()
        assertTrue(report, report.contains("/video/seg1.ts?vsid"))
        // 1000 is the body size the segment handler declares in its response headers and writes.
        assertTrue(report, report.contains("\"transferSize\":1000"))
        assertEquals(1, reports.size)
    }
}
