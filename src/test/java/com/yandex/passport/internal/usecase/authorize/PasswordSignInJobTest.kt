/*
 * Checks AuthorizeByPasswordUseCase. A password sign-in goes through TrackIdRequest against the
 * stub sign-in backend, and SaveAccountUseCase then stores the account. The stub knows one user:
 * uid 7, login "ann", password "secret". It maps the master token it hands out back to that uid,
 * which lets the test tie the stored account to the service's answer. Client credentials are
 * configured for TEAM_PRODUCTION, the environment the request runs in.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.backend.requests.TrackIdRequest
import com.yandex.passport.internal.network.backend.requests.TrackIdRequestFactory
import com.yandex.passport.internal.network.backend.requests.TrackIdResultTransformer
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PasswordSignInJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        logins[7L] = "ann"
        passwords[7L] = "secret"
    }
    private val core = SdkCore(server)
    private val properties = PassportProperties2(
        core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("client-1", "secret-1")),
    )
    private val useCase = AuthorizeByPasswordUseCase(
        core.dispatchers,
        SaveAccountUseCase(core.dispatchers, core.saver, DatabaseHelper(core.context), core.authReporter),
        TrackIdRequest(
            core.dispatchers, core.call, core.networkReporter, TrackIdResultTransformer(),
            TrackIdRequestFactory(core.requests, core.query), UidEventReporter(core.reporter, core.feature),
        ),
        properties,
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aPasswordSignInIsStoredWithTheServicesMasterToken() {
        // The password and login match the stub's user, and "track-1" names the track; the null
        // argument and the analytics value are passed as they stand.
        val params = AuthorizeByPasswordParams(Environment2.TEAM_PRODUCTION, "track-1", "secret", null, AnalyticsFromValue("login", "from"), "ann")

        val account = runBlocking { useCase(params) }.getOrThrow()

        // Reads the account back through the core's retriever, so the check covers what
        // SaveAccountUseCase wrote, not only the returned value; !! fails the test if it is
        // missing.
        val stored = core.retriever.fetchAccount().getAccountByUid(account.uid)!!
        assertEquals(7L, stored.uidValue)
        // The stored master token maps back to uid 7 in the stub, so it is the token the service
        // issued for this user.
        assertEquals(7L, signIn.masterTokens[stored.masterToken.getNonNullValue()])
    }
}
