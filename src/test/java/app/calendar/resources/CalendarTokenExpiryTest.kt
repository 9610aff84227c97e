/*
 * Checks token expiry against the stub server's current-person endpoint. The "good" token maps to
 * alice, so isTokenExpired is false. After the session token is set to "stale" and a refresh is
 * sent to CalendarRepository, the test waits for expiryFlow's first emission and expects the
 * session token to be cleared to an empty string.
 */
package app.calendar.resources

import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.StubNetwork

/** The calendar tab's token check: a token the staff API refuses signs the user out. */
@RunWith(RobolectricTestRunner::class)
class CalendarTokenExpiryTest {

    @Test
    fun aRefusedTokenSignsOutAndAnAcceptedOneDoesNot() = runBlocking {
        val server = StubServer.start()
        server.tokens["good"] = "alice"
        try {
            val net = StubNetwork(server, "good")
            // Only checkToken is set, and it points at the stub server.
            val urls = Urls(checkToken = Url(server.url() + "/api/persons/current/"))
            val checker = AuthTokenChecker(ApiConfig(urls), net.client, net.session, net.network)
            assertFalse(checker.isTokenExpired())

            net.session.tokenState.value = "stale"
            val repository = CalendarRepository(checker, net.session, net.reporter)
            repository.refreshTrigger.send(Unit)
            // Waits for the first expiry emission; the 30-second timeout turns a missing one into
            // a failure instead of a hang.
            withTimeout(30_000) { repository.expiryFlow.first() }
            assertEquals("", net.session.tokenState.value)
        } finally {
            server.stop()
        }
    }
}
