package app.model2

import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.HomeApiStub
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The home dashboard's widgets and widget data read from the stand-in dashboard with the app's
 * serializers; the approvals widget's data follows the tray's state.
 */
class DashboardWireTest {
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server).also { server.tokens["token"] = "alice" }
    private val json = Json { encodeDefaults = false; explicitNulls = false; ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null): String {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "OAuth token")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun widgetsAndTheirDataAreReadAndFollowTheTray() {
        stub.addWidget("approvals", "tray", 5)
        stub.addWidget("trips", "trip-card", 60)
        stub.addTask("1", "vacation", "Vacation", null)

        val widgets = json.decodeFromString(WidgetsResponse.serializer(), call("GET", "/api/dashboard/widgets/?report_type=quick")).widgets
        val approvals = widgets.getValue(WidgetInfoId("approvals"))
        assertEquals("approvals", approvals.id)
        assertEquals("tray", approvals.template.reactComponent)
        assertEquals(5, approvals.template.handleRefreshTimeoutMinutes)

        val request = """{"ids":["approvals","gone"],"period_start":"2026-12-14","period_end":"2026-12-14"}"""
        val data = json.decodeFromString(WidgetsDataResponse.serializer(), call("POST", "/api/dashboard/data/", request)).handlesData
        assertEquals(200, data.getValue(WidgetId("approvals")).status)
        assertEquals(404, data.getValue(WidgetId("gone")).status)
        assertTrue(data.getValue(WidgetId("approvals")).content.contains("\"taskCount\":1"))

        stub.tasks.clear()
        val after = json.decodeFromString(WidgetsDataResponse.serializer(), call("POST", "/api/dashboard/data/", request)).handlesData
        assertTrue(after.getValue(WidgetId("approvals")).content.contains("\"taskCount\":0"))
    }

    @Test
    fun widgetWithoutTemplateIsRefused() {
        val failure = runCatching {
            json.decodeFromString(WidgetsResponse.serializer(), """{"widgets":{"a":{"id":"a"}}}""")
        }.exceptionOrNull()
        assertTrue(failure is kotlinx.serialization.MissingFieldException)
    }
}
