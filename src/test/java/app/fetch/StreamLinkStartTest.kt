package app.fetch

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.Player
import ru.yandex.team.app.clean.app.AppActivity
import com.yandex.cloud.video.player.api.model.PlayerState
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.yandex.cloud.video.player.mediasession.api.CloudPlayerBackgroundManager
import com.yandex.cloud.video.player.mediasession.api.getInstance
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerService
import com.yandex.cloud.video.player.ui.CloudVideoPlayerView
import com.yandex.cloud.video.player.ui.R
import io.ktor.http.Url
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import ru.yandex.team.app.clean.application.YandexTeamApplication
import ru.yandex.video.player.ugc_live.UgcLiveManager
import ru.yandex.video.player.ugc_live.UgcLiveState
import stubs.server.HomeApiStub
import stubs.server.StubServer
import stubs.server.XivaSocketStub
import testing.idleMainUntil
import testing.layOutCompose
import testing.signedInStart

/**
 * A push's video-stream link reaching a signed-in app: the link handler opens the stream page, whose
 * view model looks the stream up and starts the background playback service; the service's player
 * plays the stream's ether url (an MP3 on loopback, as no codec decodes video here). The test plays
 * the system's part: it creates the service, binds it and hands it the start intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class StreamLinkStartTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        // The background manager is process-wide: released, the next test's page gets a new one.
        CloudPlayerBackgroundManager.getInstance().release(ApplicationProvider.getApplicationContext())
        service.destroy()
        server.stop()
        // ExoPlayer keeps the decoders it found in a cache of the process.
        MediaCodecUtil.clearDecoderInfoCache()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aPushedStreamLinkOpensTheStreamPageWhichPlaysTheStreamInTheBackgroundService() {
        playStreamLink { it + "/ether/42.mp3" }

        assertEquals(Player(null, "42"), activity.pages.a().a.last().b)
        assertEquals("GET /frontapi/calls/42/", server.requests.last { it.startsWith("GET /frontapi/") })
        assertTrue(server.requests.any { it == "GET /ether/42.mp3" })
        // The page's skin shows the service's player.
        val playerView = { activity.findViewById<CloudVideoPlayerView>(R.id.cloud_video_player_skin_player_view_id) }
        assertTrue(idleMainUntil(30_000) { activity.layOutCompose(); playerView()?.player === service.get().player.value })
        // Its play/pause button pauses the stream.
        activity.findViewById<View>(R.id.cloud_video_player_controls_playback_play_pause).performClick()
        assertTrue(idleMainUntil(30_000) { service.get().player.value?.playerState == PlayerState.PAUSE })
        // The player's playback events reach the tracking service, under the video session id that the skin copies.
        val vsid = service.get().player.value!!.videoSessionId
        assertTrue(idleMainUntil(30_000) { tracked.any { "\"vsid\":\"$vsid\"" in it } })

        // A further link replaces the page: its own view model plays its stream on the service's player
        // (the first page's unbinding doesn't disconnect the service, as on Android).
        shadowOf(activity.application).setUnbindServiceCallsOnServiceDisconnected(false)
        stub.streams["43"] = server.url() + "/ether/43.mp3"
        pushLink("43")
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(50)) { activity.layOutCompose(); "GET /ether/43.mp3" in server.requests })
        assertEquals(listOf(Player(null, "43")), activity.pages.a().a.drop(1).map { it.b })
    }

    /** An ether url that the server doesn't have: the player fails and tracks the fatal error. */
    @Test
    fun aStreamThatFailsToLoadIsTrackedAsAFatalError() {
        playStreamLink(state = PlayerState.FATAL) { it + "/gone/42.mp3" }

        assertTrue(idleMainUntil(30_000) { tracked.any { "\"eventType\":\"error\"" in it && "\"errorFatal\":true" in it } })
    }

    /**
     * A stream whose decoder fails to start: the error rules prepare it again (three times) and each
     * such recovery is tracked, before the failure ends the playback.
     */
    @Test
    fun aDecoderThatFailsToStartIsRetriedAndTrackedAsARecoveredError() {
        MediaCodecUtil.clearDecoderInfoCache()
        val mp3 = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG)
            setInteger(MediaFormat.KEY_SAMPLE_RATE, 44_100)
            setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2)
        }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build()
        )
        ShadowMediaCodec.addDecoder("test.mp3.decoder", ShadowMediaCodec.CodecConfig(4096, 4096, object : ShadowMediaCodec.CodecConfig.Codec {
            override fun process(input: ByteBuffer, output: ByteBuffer) = Unit
            override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) = throw IllegalStateException("no decoder")
        }))

        playStreamLink(state = PlayerState.FATAL) { it + "/ether/42.mp3" }

        assertTrue(idleMainUntil(30_000) { tracked.count { "\"eventName\":\"RecoverStreamError\"" in it } == 3 })
    }

    /**
     * A user's live stream: the ether url is the video hosting's data of the stream, which the
     * player asks for; its live-stream manager then subscribes to the stream's status and viewer
     * count on the notification service's websocket (the stand-in sends the count).
     */
    @Test
    fun aLiveStreamsPlayerSubscribesToItsViewerCount() {
        val xiva = XivaSocketStub.start()
        xiva.viewers["live-42"] = 17L
        server.route("/vh/") { exchange ->
            StubServer.send(exchange, 200, """{"content":{"content_id":"live-42","ugc_live":true,"ugc_live_status":"onair","streams":[{"url":"${server.url()}/ether/42.mp3"}]}}""")
        }

        playStreamLink(xiva) { it + "/vh/live-42" }

        assertTrue(server.requests.any { it == "GET /vh/live-42" })
        assertTrue(server.requests.any { it == "GET /ether/42.mp3" })
        assertTrue(idleMainUntil(30_000) { xiva.subscriptions.isNotEmpty() })
        assertEquals("vhnotify:streams*live-42+viewers*live-42", xiva.subscriptions.single()["service"])
        // The stand-in's count reaches the player's live-stream manager.
        assertTrue(idleMainUntil(30_000) { liveManager().viewersCount == 17L })
        xiva.stop()
    }

    /**
     * A live stream played after a user's live stream that waited to go on air: the player's state is
     * the stream's own, not the waiting stream's (the live-stream manager no longer follows that one).
     */
    @Test
    fun aLiveStreamAfterAWaitingUsersLiveStreamHasItsOwnState() {
        val xiva = XivaSocketStub.start()
        server.route("/vh/") { exchange ->
            StubServer.send(exchange, 200, """{"content":{"content_id":"live-42","ugc_live":true,"ugc_live_status":"preparing","streams":[{"url":"${server.url()}/ether/42.mp3"}]}}""")
        }
        playStreamLink(xiva) { it + "/vh/live-42" }

        // An MP3 of unknown length: a live stream.
        server.route("/live/") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(silence) }
        }
        shadowOf(activity.application).setUnbindServiceCallsOnServiceDisconnected(false)
        stub.streams["43"] = server.url() + "/live/43.mp3"
        pushLink("43")
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(50)) { activity.layOutCompose(); "GET /live/43.mp3" in server.requests })
        // The state the player's state provider reads (no codec decodes the stream here, so it never plays).
        assertEquals(UgcLiveState.None, liveManager().state)
        xiva.stop()
    }

    /** The live-stream manager of the service's player, read through its state provider. */
    private fun liveManager(): UgcLiveManager {
        val player = service.get().player.value!!
        val stateProvider = player.javaClass.getDeclaredField("stateProvider").apply { isAccessible = true }.get(player)
        return stateProvider.javaClass.getDeclaredField("ugcLiveManager").apply { isAccessible = true }.get(stateProvider) as UgcLiveManager
    }

    /** About a second of silent MP3 frames (128 kbit/s, 44.1 kHz). */
    private val silence = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64 }
        .let { frame -> ByteArray(frame.size * 38).also { out -> repeat(38) { frame.copyInto(out, it * frame.size) } } }
    private lateinit var activity: AppActivity
    private val tracked = java.util.concurrent.CopyOnWriteArrayList<String>()
    private lateinit var service: ServiceController<CloudPlayerService>
    private lateinit var stub: HomeApiStub
    private lateinit var pushLink: (String) -> Unit

    /**
     * Pushes the link of stream 42, whose look-up gives the ether url that [etherUrl] makes of the
     * stand-in's url, plays the system's part for the playback service and waits for its player to
     * reach [state]; the tracking service's events are kept in [tracked].
     * The player library's own hosts can't be had: the test plays the network's part and routes,
     * through the client the service's player factory hands its players, the tracking service's
     * host to the stub server and the notification service's to [xiva].
     */
    private fun playStreamLink(xiva: XivaSocketStub? = null, state: Int = PlayerState.PLAY, etherUrl: (String) -> String) {
        server.route("/ether/") { exchange ->
            exchange.responseHeaders.set("Content-Type", "audio/mpeg")
            exchange.sendResponseHeaders(200, silence.size.toLong())
            exchange.responseBody.use { it.write(silence) }
        }
        stub = HomeApiStub.install(server)
        stub.streams["42"] = etherUrl(server.url())
        val app = ApplicationProvider.getApplicationContext<Application>()
        service = Robolectric.buildService(CloudPlayerService::class.java).create()
        server.route("/log") { tracked += it.requestBody.readBytes().decodeToString(); StubServer.send(it, 200, null) }
        routeLibraryHosts(service.get(), xiva)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CloudPlayerService::class.java), service.get().onBind(null))
        val controller = signedInStart(server = server)
        loadKoinModules(module { single { ApiConfig(Urls(ixbedor = Url(server.url()))) } })
        activity = controller.get()

        // A notification's tap: its link in the "deeplink" extra.
        pushLink = { controller.newIntent(Intent().putExtra("deeplink", "https://vconf.intranet.example/streams/$it")) }
        pushLink("42")
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); shadowOf(app).peekNextStartedService() != null })
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(50)) { service.get().player.value?.playerState == state })
    }

    private fun routeLibraryHosts(service: CloudPlayerService, xiva: XivaSocketStub?) {
        val factory = CloudPlayerService::class.java.getDeclaredField("playerFactory").apply { isAccessible = true }.get(service)
        val client = factory.javaClass.getDeclaredField("okHttpClient").apply { isAccessible = true }
        client.set(factory, (client.get(factory) as OkHttpClient).newBuilder().addInterceptor { chain ->
            val request = chain.request()
            val port = when (request.url.host) {
                "push.example" -> xiva?.port()
                "log.video.cloud.example" -> Url(server.url()).port
                else -> null
            }
            chain.proceed(
                if (port == null) request
                else request.newBuilder().url(request.url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build()
            )
        }.build())
    }
}
