/*
 * Checks that AccountUpgrader turns an account's completion status, as a stub server reports it,
 * into that account's upgrade URL. The stub maps two master tokens to uids 9 and 8, and only uid 9
 * is marked for completion. Signing both in through SdkCore therefore gives one account with a
 * completion page and one without. The upgrader is wired from the same core, so its request
 * reaches that stub.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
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

/** The upgrade page of an account is the completion page its completion status gives. */
@RunWith(RobolectricTestRunner::class)
class AccountUpgraderTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-9"] = 9L
        masterTokens["mt-8"] = 8L
        // Only uid 9 gets a completion recommendation, which leaves uid 8 as the complete account
        // the failure case needs.
        completionRecommended += 9L
    }
    private val core = SdkCore(server)
    private val upgrader = AccountUpgrader(
        core.retriever,
        UsingMasterTokenRequest(core.dispatchers, core.call, core.networkReporter, UsingMasterTokenRequestFactory(core.requests, core.query), UsingMasterTokenRequestUseCase(core.dispatchers)),
        UiLanguageProvider(core.context, LocaleHelper(PassportProperties2("app", "1", emptyMap()))),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun upgradeUrlIsTheCompletionPageAndFailsWithoutOne() = runBlocking {
        val uid = core.signIn(9L, "mt-9").uid
        // On success the value equals the URL the stub built for uid 9, so the page comes back as
        // the stub produced it.
        assertEquals(SignInStub.completionUrl(9L), upgrader.getUpgradeUrl(uid).getOrThrow().value)

        // A complete account has no completion page to open.
        val complete = core.signIn(8L, "mt-8").uid
        assertTrue(upgrader.getUpgradeUrl(complete).isFailure)
    }
}
