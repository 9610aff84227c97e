package coroutine

import testing.StubNetwork
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.CalendarStub
import stubs.server.StubServer

/** The user's calendar layers come from the calendar models API through the request processor. */
@RunWith(RobolectricTestRunner::class)
class CalendarLayersApiTest {
    private val server = StubServer.start()
    private val stub = CalendarStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun theDefaultLayerAndItsNotificationsAreRead() = runBlocking {
        val urls = Urls(calendar = Url(server.url() + "/calendar"))
        val api = CalendarLayersApi(StubNetwork(server, "t1", Json { ignoreUnknownKeys = true }).requestProcessor, ApiConfig(urls))

        val layer = api.fetchUserLayers().models.first().data.layers.single { it.isDefault }

        assertEquals(7, layer.id)
        assertEquals(listOf("yandex-team-mobile", "email"), layer.notifications.map { it.channel })
        assertEquals("POST /calendar/api/models", server.requests.last())
    }
}
