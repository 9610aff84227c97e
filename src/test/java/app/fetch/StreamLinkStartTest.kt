package app.fetch

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.Player
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerService
import io.ktor.http.Url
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
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.HomeApiStub
import stubs.server.StubServer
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
        server.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aPushedStreamLinkOpensTheStreamPageWhichPlaysTheStreamInTheBackgroundService() {
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64 }
        val body = ByteArray(frame.size * 38).also { out -> repeat(38) { frame.copyInto(out, it * frame.size) } }
        server.route("/ether/") { exchange ->
            exchange.responseHeaders.set("Content-Type", "audio/mpeg")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val stub = HomeApiStub.install(server)
        stub.streams["42"] = server.url() + "/ether/42.mp3"
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(CloudPlayerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CloudPlayerService::class.java), service.get().onBind(null))
        val controller = signedInStart(server = server)
        loadKoinModules(module { single { ApiConfig(Urls(ixbedor = Url(server.url()))) } })
        val activity = controller.get()

        // A notification's tap: its link in the "deeplink" extra.
        controller.newIntent(Intent().putExtra("deeplink", "https://vconf.intranet.example/streams/42"))
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); shadowOf(app).peekNextStartedService() != null }
        assertEquals(Player(null, "42"), activity.pages.a().a.last().b)
        assertEquals("GET /frontapi/calls/42/", server.requests.last { it.startsWith("GET /frontapi/") })
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        idleMainUntil(30_000, Duration.ofMillis(50)) { service.get().player.value?.playerState == PlayerState.PLAY }

        assertTrue(server.requests.any { it == "GET /ether/42.mp3" })
        assertEquals(PlayerState.PLAY, service.get().player.value?.playerState)

        service.destroy()
    }
}
