package app.navigation3

import Q5.makeMemberKey
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.fetch.IxbedorRemoteDataSource
import app.fetch.IxbedorRepository
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.Player
import app.launch.Onboarding
import app.navigation.EventBus
import app.navigation.Navigator
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.getInstance
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.api.model.exception.PlaybackException
import invite.InviteSuccess
import io.ktor.http.Url
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sb.NavController
import sb.l_2
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil

/**
 * A video-stream link as far as the first commit takes it: the link handler opens the stream page's
 * destination, the stream is looked up by the destination's id, and the cloud player plays the
 * ether url that the look-up gives (served on loopback; an MP3, as no codec decodes video here).
 */
@RunWith(RobolectricTestRunner::class)
class StreamLinkTest {

    @Test
    fun streamLinkOpensItsPageAndTheLookedUpStreamIsPlayed() {
        val server = StubServer.start().also { it.tokens["t1"] = "alice" }
        val stub = HomeApiStub.install(server)
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64 }
        val body = ByteArray(frame.size * 38).also { out -> repeat(38) { frame.copyInto(out, it * frame.size) } }
        server.route("/ether/") { exchange ->
            exchange.responseHeaders.set("Content-Type", "audio/mpeg")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        stub.streams["42"] = server.url() + "/ether/42.mp3"
        val pages = NavController<Onboarding>(emptyList(), l_2.a)
        val navigator = Navigator(EventBus()).also { it.screens[makeMemberKey(Onboarding::class, "")] = pages }
        val handler = IxbedorUrlHandler(0)

        val page = runBlocking {
            assertFalse(handler.handleUri(navigator, Uri.parse("https://vconf.intranet.example/calls/42"), false))
            assertTrue(IxbedorUrlHandler(1).handleUri(navigator, Uri.parse("https://ixbedor.intranet.example/template/5/stream"), false))
            assertEquals("5", (pages.a().a.single().b as Player).ixbedorStreamTemplate)
            assertTrue(handler.handleUri(navigator, Uri.parse("https://vconf.intranet.example/streams/41"), false))
            // Each further stream link replaces the stream page on top instead of stacking another.
            assertTrue(handler.handleUri(navigator, Uri.parse("https://vconf.intranet.example/streams/42"), false))
            pages.a().a.single().b as Player
        }
        assertEquals("42", page.ixbedorStream)
        val net = StubNetwork(server, "t1")
        val repository = IxbedorRepository(IxbedorRemoteDataSource(net.requestProcessor, ApiConfig(Urls(ixbedor = Url(server.url())))), net.reporter)
        val stream = runBlocking { repository.loadStream(page.ixbedorStreamTemplate, page.ixbedorStream) } as InviteSuccess

        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val player = CloudVideoPlayerFactory.getInstance().createPlayer(context, PlayerInitConfig(usePlayerInitThread = false))
        var error: PlaybackException? = null
        var duration = 0L
        val states = mutableListOf<Int>()
        player.addPlayerStateChangeListener(false, object : PlayerStateListener {
            override fun onPlayerStateChanged(state: Int) { states += state }
        })
        player.addPlayerListener(object : PlayerListener {
            override fun onPlaybackError(playbackException: PlaybackException) { error = playbackException }
            override fun onDurationChanged(newDuration: Long) { duration = newDuration }
        })
        player.setSource(PlaybackConfig.Builder(stream.url).setAutoPlay(true).build())
        idleMainUntil(20_000, Duration.ofMillis(100)) { error != null || (duration > 0 && PlayerState.PLAY in states) }

        assertNull(error)
        assertTrue(server.requests.any { it == "GET /ether/42.mp3" })
        assertTrue(PlayerState.PLAY in states)
        player.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }
}
