/*
 * Sends an XivaSubscribeBody through the request processor to /v2/subscribe/app on the stub
 * server, then checks the form fields the Xiva stub recorded. The body carries platform fcm, user
 * 42, push token push-1 and one DisabledEvents entry for calendar. The expected filter shows how
 * that entry becomes a send_bright rule, gated on the calendar tag and its allowed event, followed
 * by a catch-all skip rule.
 */
package app.notifications

import testing.StubNetwork
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.subscriptions.DisabledEvents
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.XivaStub

@RunWith(RobolectricTestRunner::class)
class XivaSubscribeBodyTest {

    @Test
    fun theSubscriptionCarriesTheTokenAndAFilterPerService() = runBlocking {
        val server = StubServer.start()
        val xiva = XivaStub.install(server)
        try {
            // Only the intranet base URL points at the stub server, and the repository's
            // config.baseUrl is taken from it.
            val urls = Urls(intranet = Url(server.url()))
            val requests = StubNetwork(server, "token-1").requestProcessor
            val repository = MessagingRepository(ApiConfig(urls), requests, Json)

            val response = requests.sendRequestWithRequestId(
                "${repository.config.baseUrl}/v2/subscribe/app",
                XivaSubscribeBody("app", "fcm", "u-1", 42L, null, listOf(DisabledEvents("calendar", setOf("calendar-event-created"))), "push-1", repository),
            )

            assertEquals(200, response.status.value)
            val fields = xiva.subscriptions.single()
            assertEquals("fcm", fields["platform"])
            assertEquals("42", fields["user"])
            assertEquals("push-1", fields["push_token"])
            assertEquals(null, fields["device"])
            assertEquals(
                """{"rules":[{"do":"send_bright","if":"isCalendar&isCalendarAllowedEvents"},{"do":"skip","if":null}],""" +
                    """"vars":{"isCalendar":{"${'$'}has_tags":["calendar"]},"isCalendarAllowedEvents":{"${'$'}event":["calendar-event-created"]}}}""",
                fields["filter"],
            )
        } finally {
            // Stopping the server in finally frees it even when an assertion above fails.
            server.stop()
        }
    }
}
