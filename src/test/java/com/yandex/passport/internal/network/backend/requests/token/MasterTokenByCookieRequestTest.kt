package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.network.backend.requests.MasterTokenByCookieResponseTransformer
import com.yandex.passport.internal.network.exception.InvalidGrantException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MasterTokenByCookieRequestTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { sessions["s-21"] = 21L }
    private val core = SdkCore(server)
    private val request = MasterTokenByCookieRequest(
        core.dispatchers, core.call, core.networkReporter, MasterTokenByCookieResponseTransformer(),
        TokenResponseErrorTransformer(AnalyticsTrackerWrapper(core.analytics)), MasterTokenByCookieRequestFactory(core.requests, core.query),
    )

    @After
    fun stop() = server.stop()

    private fun exchange(cookies: String) = runBlocking {
        request.execute(MasterTokenByCookieParams(Environment2.TEAM_PRODUCTION, Cookie(Environment2.TEAM_PRODUCTION, "https://passport.example/", cookies), null, 0L))
    }

    @Test
    fun sessionCookieIsExchangedForTheAccountsMasterToken() {
        val token = exchange("yandexuid=1; Session_id=s-21").getOrThrow()

        assertEquals(21L, signIn.masterTokens[token.value])
        assertEquals(listOf("POST /1/bundle/oauth/token_by_cookie/"), server.requests)
    }

    @Test
    fun unknownSessionFailsAsInvalidGrant() {
        assertTrue(exchange("Session_id=gone").exceptionOrNull() is InvalidGrantException)
    }
}
