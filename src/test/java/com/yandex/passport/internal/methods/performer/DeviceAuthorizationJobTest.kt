/*
 * Wires DeviceAuthorizationPerformer2 by hand from SdkCore parts. Its DeviceAuthorizationHelper
 * gets the client chooser, the account retriever, a device-authorization backend request that uses
 * master tokens, a transforming request that feeds results to analytics, and a URL reporter. The
 * performer takes a DeviceAuthorizationRequest naming a uid and a device code, and it returns a
 * Result whose failures pass through PassportExceptionConverter. One test stores an account and
 * checks that the stub records the code against its uid. The other passes a uid that was never
 * stored and expects AccountNotFoundException with no device recorded.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import com.yandex.passport.internal.methods.DeviceAuthorizationRequest
import com.yandex.passport.internal.network.backend.requests.AnalyticsResultTransformer
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationRequestFactory
import com.yandex.passport.internal.network.backend.requests.TransformingBackendRequest
import com.yandex.passport.internal.network.backend.requests.TransformingBackendRequestFactory
import com.yandex.passport.internal.network.backend.requests.TransformingBackendResponseTransformer
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.UrlReporter
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase
import exceptions.PassportExceptionConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationRequest as DeviceAuthorizationBackendRequest

/** SendAuthToTrack: a stored account signs in the device that shows a code. */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthorizationJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server)
    private val core = SdkCore(server)
    /**
     * The transforming request's CredentialsProvider is built from properties with an empty
     * environment-to-credentials map.
     */
    private val performer = DeviceAuthorizationPerformer2(
        DeviceAuthorizationHelper(
            core.clientChooser(), core.retriever,
            DeviceAuthorizationBackendRequest(
                core.dispatchers, core.call, core.networkReporter,
                DeviceAuthorizationRequestFactory(core.requests, core.query), UsingMasterTokenRequestUseCase(core.dispatchers),
            ),
            TransformingBackendRequest<Any?>(
                core.dispatchers, core.call, core.networkReporter, TransformingBackendResponseTransformer(),
                AnalyticsResultTransformer(AnalyticsTrackerWrapper(core.analytics)),
                TransformingBackendRequestFactory(core.requests, core.query, CredentialsProvider(PassportProperties2(core.context.packageName, "1.0", emptyMap()))),
            ),
            UrlReporter(core.reporter, core.feature),
        ),
        PassportExceptionConverter(),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aStoredAccountSignsTheDeviceWithTheCodeIn() {
        // The account is stored locally with token mt-5, and the stub is also given mt-5 for uid
        // 5, so the token the helper reads from storage is one the stub resolves.
        val account = core.signIn(5L, "mt-5")
        signIn.masterTokens["mt-5"] = 5L

        // The two trailing nulls are passed as they stand; only the uid and the device code drive
        // this case.
        val result = performer.perform(DeviceAuthorizationRequest(account.uid, "device-code-1", null, null))

        assertTrue(result.isSuccess)
        // The stub keys authorized devices by code, so 5 here ties "device-code-1" to the stored
        // account's uid.
        assertEquals(5L, signIn.authorizedDevices["device-code-1"])
    }

    @Test
    fun anAccountThatIsNotStoredFailsWithoutAskingTheService() {
        // Uid 6 was never stored, so the retriever has no account and no master token to use for
        // it.
        val result = performer.perform(DeviceAuthorizationRequest(Uid2.create(Environment2.TEAM_PRODUCTION, 6L), "device-code-2", null, null))

        assertTrue(result.exceptionOrNull() is AccountNotFoundException)
        // An empty map shows the failure happened before any authorization reached the stub.
        assertTrue(signIn.authorizedDevices.isEmpty())
    }
}
