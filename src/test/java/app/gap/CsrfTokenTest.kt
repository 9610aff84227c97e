package app.gap

import testing.StubNetwork
import app.gap.network.Urls
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import app.gap.network.ApiConfig
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.GapApiStub
import stubs.server.StubServer

/**
 * The first step of every absence and settings write: the CSRF token from gap-api/gap/meta,
 * fetched through the app's request processor, which signs the call with the session's OAuth
 * token; without a known token the service answers 401 and no token comes back.
 */
@RunWith(RobolectricTestRunner::class)
class CsrfTokenTest {
    private val server = StubServer.start()
    private val stub = GapApiStub.install(server).also { server.tokens["t1"] = "alice" }

    @After
    fun stop() = server.stop()


    @Test
    fun theTokenFromGapMetaComesBackThroughTheRequestProcessor() = runBlocking {
        val apiConfig = ApiConfig(Urls(intranet = Url(server.url())))
        val repository = CsrfTokenRepository(CsrfTokenFetcher(StubNetwork(server, "t1").requestProcessor, apiConfig))

        assertEquals(stub.csrfToken, repository.fetchCsrfTokenSafely().getOrThrow())
        assertEquals("GET /gap-api/gap/meta/", server.requests.last())

        val unknown = StubNetwork(server, "unknown")
        val signedOut = CsrfTokenRepository(CsrfTokenFetcher(unknown.requestProcessor, apiConfig))
        assertEquals(true, signedOut.fetchCsrfTokenSafely().isFailure)
        assertEquals("", unknown.session.tokenState.value)
    }
}
