/*
 * Sends a password sign-in through TrackIdRequest to the stub, which knows uid 7 as ann with
 * password "secret". It checks that a wrong password comes back as a BackendErrorException and not
 * as a result.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.report.reporters.UidEventReporter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthorizeByPasswordRequestTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        logins[7L] = "ann"
        passwords[7L] = "secret"
    }
    private val core = SdkCore(server)
    /**
     * TrackIdResultTransformer shapes the answer, and UidEventReporter is built on the shared
     * reporter and feature flags.
     */
    private val request = TrackIdRequest(
        core.dispatchers, core.call, core.networkReporter, TrackIdResultTransformer(),
        TrackIdRequestFactory(core.requests, core.query), UidEventReporter(core.reporter, core.feature),
    )

    @After
    fun stop() = server.stop()

    private fun authorize(password: String) = runBlocking {
        // Login, track id, client id and the last argument are fixed, so the wrong-password case
        // differs from valid credentials only in the password.
        request.execute(AuthorizeByPasswordRequestParams(Environment2.TEAM_PRODUCTION, "ann", password, "track-1", "client-1", "login"))
    }

    @Test
    fun wrongPasswordFails() {
        assertTrue(authorize("wrong").exceptionOrNull() is BackendErrorException)
    }
}
