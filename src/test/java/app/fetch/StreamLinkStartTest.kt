package app.fetch

import android.content.Intent
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.launch.Player
import io.ktor.http.Url
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.idleMainUntil
import testing.signedInStart

/**
 * A push's video-stream link reaching a signed-in app: the graph's link handlers open the stream
 * page on the activity's page stack, the page looks the stream up and hands its ether url to the
 * cloud player, which asks the stream's server for it.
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
    fun aPushedStreamLinkPlaysTheLookedUpStream() {
        HomeApiStub.install(server).streams["42"] = server.url() + "/ether/42.mp3"
        server.route("/ether/") { exchange ->
            exchange.sendResponseHeaders(200, 1)
            exchange.responseBody.use { it.write(0) }
        }
        val controller = signedInStart(server = server)
        loadKoinModules(module { single { ApiConfig(Urls(ixbedor = Url(server.url()))) } })
        val activity = controller.get()
        // A notification's tap: its link in the "deeplink" extra.
        controller.newIntent(Intent().putExtra("deeplink", "https://vconf.intranet.example/streams/42"))
        idleMainUntil(30_000) { "GET /ether/42.mp3" in server.requests }
        assertTrue(server.requests.toString(), "GET /ether/42.mp3" in server.requests)
        val page = activity.pages.a().a.last().b as Player
        assertEquals(null to "42", page.ixbedorStreamTemplate to page.ixbedorStream)
    }
}
