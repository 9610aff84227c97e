/*
 * Runs UsingMasterTokenRequest2 against the stub to fetch account info. A master token goes in as
 * DisableAuthRequestParams, and the answer is parsed by ClockAwareResponseParser and shaped by
 * DisableAuthResultTransformer. The stub maps mt-5 to uid 5 with login ann and completion
 * recommended. A token it doesn't know should fail with the service's error.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase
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
class AccountInfoRequestTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-5"] = 5L
        logins[5L] = "ann"
        // Puts uid 5 in the stub's completion-recommended set, which the first test reads back
        // through completeStatus.
        completionRecommended += 5L
    }
    private val core = SdkCore(server)
    private val request = UsingMasterTokenRequest2(
        core.dispatchers, core.call, core.networkReporter, ClockAwareResponseParser(Clock()), DisableAuthResultTransformer(),
        RequestFactory5(core.requests, core.query), UsingMasterTokenRequestUseCase(core.dispatchers),
    )

    @After
    fun stop() = server.stop()

    private fun info(token: String) = runBlocking {
        // Only the token varies between tests; the environment stays TEAM_PRODUCTION and the
        // language "en".
        request(DisableAuthRequestParams(0L, MasterToken(token), Environment2.TEAM_PRODUCTION, "en", null))
    }

    @Test
    fun accountInfoComesWithItsCompletionStatus() {
        val result = info("mt-5").getOrThrow()

        assertEquals(5L, result.userInfo.uidValue)
        assertEquals("ann", result.userInfo.normalizedDisplayLogin)
        // completeStatus is expected to be present here, so the !! also asserts the answer carried
        // a completion status.
        assertTrue(result.completeStatus!!.isCompletionRecommended)
        // Comparing the full request list asserts the info GET was the only request made.
        assertEquals(listOf("GET /1/bundle/account/info/"), server.requests)
    }

    @Test
    fun unknownMasterTokenFailsWithTheServicesError() {
        // "mt-gone" is absent from the stub's token map, so the request is expected to surface the
        // service error rather than a result.
        assertTrue(info("mt-gone").exceptionOrNull() is BackendErrorException)
    }
}
