/*
 * Checks SendSmsCodeUseCase against the stub sign-in backend. The backend request is a
 * FactoryBackendRequest2 over the core's call and request plumbing. The type of the result tells
 * the two outcomes apart. A new number gets a code sent and a TimedValue back. A number the stub
 * already lists as confirmed yields ConstantTrueResult.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest2
import com.yandex.passport.internal.network.backend.requests.RequestFactory3
import com.yandex.passport.internal.network.backend.requests.RequestFactory4
import com.yandex.passport.internal.network.response.ConstantTrueResult
import com.yandex.passport.internal.network.response.TimedValue
import com.yandex.passport.internal.properties.PassportProperties2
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
class SendSmsCodeUseCaseTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server)
    private val core = SdkCore(server)
    private val useCase = SendSmsCodeUseCase(
        core.dispatchers,
        FactoryBackendRequest2(core.dispatchers, core.call, core.networkReporter, RequestFactory3(2), RequestFactory4(core.requests, core.query)),
        AppIdentity(core.context, PassportProperties2(core.context.packageName, "1.0", emptyMap())),
    )

    @After
    fun stop() = server.stop()

    private fun send(number: String) = runBlocking {
        // Runs the use case to completion for TEAM_PRODUCTION and track "track-1", with the other
        // arguments fixed; getOrThrow turns a failed Result into a test failure.
        useCase(SmsAuthParams(Environment2.TEAM_PRODUCTION, "track-1", number, "en", "ru", true)).getOrThrow()
    }

    @Test
    fun codeIsSentWithItsResendDelayInMillis() {
        // The cast fails the test if any other result type comes back.
        val result = send("+70000000001") as TimedValue

        // The stub recorded exactly one SMS, sent to this number.
        assertEquals(listOf("+70000000001"), signIn.smsCodesSent)
        // expiresAt holds the resend delay in milliseconds, 30 000, while code and token carry 6
        // and the number.
        assertEquals(listOf(30_000L, 6, "+70000000001"), listOf(result.expiresAt, result.code, result.token))
    }

    @Test
    fun alreadyConfirmedNumberCountsAsSuccess() {
        // Marks the number as confirmed in the stub before anything is sent.
        signIn.confirmedNumbers.add("+70000000002")

        // The call still succeeds, but with ConstantTrueResult instead of a TimedValue.
        assertTrue(send("+70000000002") is ConstantTrueResult)
    }
}
