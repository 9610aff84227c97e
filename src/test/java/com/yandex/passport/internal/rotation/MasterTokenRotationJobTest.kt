/*
 * Tests master token rotation against a stub sign-in server: the rotation use case exchanges an
 * existing master token for one issued to a named client and moves the old token into quarantine
 * storage. The use case is wired from real collaborators built on SdkCore. The stub knows one
 * master token, for uid 42, and one client id and secret, and the same credentials sit in the
 * production properties, so the exchange can succeed. One test covers a successful swap, the other
 * an unknown token that must leave the quarantine untouched.
 */
package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AccountEventReporter
import com.yandex.passport.internal.usecase.GetMasterAccountUseCase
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
class MasterTokenRotationJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        // mt-1 is registered for uid 42, matching the uid built below; stale is not registered,
        // and its exchange is expected to fail.
        masterTokens["mt-1"] = 42L
        clients["x-client"] = "x-secret"
    }
    private val core = SdkCore(server)
    private val properties = PassportProperties2("app", "1", mapOf(Environment2.PRODUCTION to Credentials3("x-client", "x-secret")))
    /**
     * The quarantine is kept as a field so each test can read afterwards what the rotation stored
     * in it.
     */
    private val quarantine = QuarantineMasterTokenStorage(core.context, AccountEventReporter(core.reporter, core.feature))
    private val rotation = MasterTokenRotationUseCase(
        core.dispatchers,
        GetMasterAccountUseCase(core.dispatchers, properties, TransformedRequest(core.dispatchers, core.call, core.networkReporter, TransformedRequestFactory(core.requests, core.query))),
        AccountEventReporter(core.reporter, core.feature),
        quarantine,
        CredentialsProvider(properties),
    )
    /**
     * Must agree with the uid 42 that the stub assigns to mt-1, or the quarantine key would not
     * match.
     */
    private val uid = Uid2.create(Environment2.PRODUCTION, 42L)

    @After
    fun stop() = server.stop()

    /**
     * Runs the suspend use case blocking; the client id, environment, 0L and uid are the same for
     * every call, and only the token varies.
     */
    private fun rotate(masterToken: String) = runBlocking {
        rotation(MasterTokenRotationParams(MasterToken(masterToken), "x-client", Environment2.PRODUCTION, 0L, uid))
    }

    @Test
    fun rotationGivesTheClientsTokenAndQuarantinesTheOldOne() {
        val result = rotate("mt-1").getOrThrow()

        // The expected token is whatever the stub derives for uid 42 and x-client, so the test
        // does not depend on its format.
        assertEquals(MasterToken(SignInStub.clientToken(42L, "x-client")), result.masterToken)
        assertEquals("x-client", result.credentials.maskedId)
        // The old token is quarantined under the account's uid, and it is the only entry.
        assertEquals(mapOf(uid to MasterToken("mt-1")), quarantine.getAll())
    }

    @Test
    fun failedExchangeKeepsTheOldTokenOutOfQuarantine() {
        assertTrue(rotate("stale").isFailure)
        // A failed exchange must not move the token into quarantine, so the map stays empty.
        assertEquals(emptyMap<Uid2, MasterToken>(), quarantine.getAll())
    }
}
