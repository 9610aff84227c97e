package coroutine

import testing.StubNetwork
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.CalendarStub
import stubs.server.StubServer

/**
 * The user's calendar layers come from the calendar models API through the request processor, and
 * the default layer's notifications are updated through it (the models named in _models and the body).
 */
@RunWith(RobolectricTestRunner::class)
class CalendarLayersApiTest {
    private val server = StubServer.start()
    private val stub = CalendarStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    private val net = StubNetwork(server, "t1", Json { ignoreUnknownKeys = true })
    private val api = CalendarLayersApi(net.requestProcessor, ApiConfig(Urls(calendar = Url(server.url() + "/calendar"))))

    @Test
    fun theDefaultLayerAndItsNotificationsAreRead() = runBlocking {
        val layer = api.fetchUserLayers().models.first().data.layers.single { it.isDefault }

        assertEquals(7, layer.id)
        assertEquals(listOf("yandex-team-mobile", "email"), layer.notifications.map { it.channel })
        assertEquals("POST /calendar/api/models", server.requests.last())
    }

    @Test
    fun aMissingMobileReminderIsAddedToTheDefaultLayer() = runBlocking {
        stub.notifications = "[{\"channel\":\"email\",\"offset\":\"-15m\"}]"

        CalendarLayersRepository(api, net.reporter).removeMobileLayers()

        val layer = api.fetchUserLayers().models.first().data.layers.single { it.isDefault }
        assertEquals(listOf("email", "yandex-team-mobile"), layer.notifications.map { it.channel })
        assertTrue(stub.lastUpdate, stub.lastUpdate.startsWith("{\"models\":[{\"name\":\"do-update-layer\",\"params\":{"))
    }
}
