package app.widgets.guests

import testing.StubNetwork
import app.gap.network.ApiConfig
import app.gap.network.Urls
import elranex.ElraNexContent
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeApiStub
import stubs.server.StubServer

/** The guest Wi-Fi widget's data: its dashboard entry, read as the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class GuestsWidgetDataTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()

    @Test
    fun theGuestsEntryCarriesThePassword() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val urls = Urls(intranet = Url(server.url()))
        val repository = CalendarWidgetRepository(StubNetwork(server, "t1", json).requestProcessor, ApiConfig(urls))

        val entry = repository.getWidgetById(672597)
        val content = json.decodeFromString(ElraNexContent.serializer(), entry.content)

        assertEquals(200, entry.status)
        assertTrue(content.content, content.content.contains("%%guest-2026%%"))
        assertTrue(server.requests.last().startsWith("GET /api/dashboard/data/"))
    }
}
