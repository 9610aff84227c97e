package app.gap.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class InternalRequestCheckerTest {

    @Test
    fun theInternalHeaderDecidesAndAFailedCallIsNotInternal() = runBlocking {
        val server = StubServer.start()
        try {
            val checker = InternalRequestChecker(
                HttpClient(Android),
                Urls(isInternalRequest = Url(server.url() + "/is-internal-request")),
            )
            server.internal = false
            assertFalse(checker.checkInternalRequest())
            server.internal = true
            assertTrue(checker.checkInternalRequest())
            server.stop()
            assertFalse(checker.checkInternalRequest())
        } finally {
            server.stop()
        }
    }
}
