/*
 * Runs AutoLoginController against a stub sign-in server that knows two master tokens and one
 * client's credentials. The controller is built from real parts over SdkCore, so the only network
 * call it makes is the token request. Cases sign accounts in through core, may make one current,
 * and check which account comes back and which requests reached the server. The badge use case
 * always yields an empty list.
 */
package com.yandex.passport.internal.autologin

import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.badges.BadgesFilter
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.methods.TryAutoLoginMethod
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AutoLoginReporter
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import exceptions.PassportExceptionConverter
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
class AutoLoginControllerTest {
    private val server = StubServer.start()
    /**
     * Each master token maps to its uid and the client id to its secret; properties below uses the
     * same client pair.
     */
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-31"] = 31L
        masterTokens["mt-32"] = 32L
        clients["team-client"] = "team-secret"
    }
    private val core = SdkCore(server)
    /**
     * One filter for every case: team production, FlagSet(0) and an empty Partitions list.
     */
    private val filter = AccountBundle(Environment2.TEAM_PRODUCTION, null, FlagSet(0), Partitions(emptyList()))

    @After
    fun stop() = server.stop()

    /**
     * Lazy, so core.context is read only when a case first needs the properties; the credentials
     * match the client registered with the stub.
     */
    private val properties by lazy {
        PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("team-client", "team-secret")))
    }

    /**
     * Built lazily on first use in a case, by which time the server and the stub are already set
     * up.
     */
    private val controller by lazy {
        val database = DatabaseHelper(core.context)
        val request = TransformedRequest(core.dispatchers, core.call, core.networkReporter, TransformedRequestFactory(core.requests, core.query))
        val getClientToken = GetClientTokenUseCase(
            core.dispatchers, properties, database.clientTokenDao, AccountManagerDatabaseHelper(core.context), core.updater,
            core.eventReporter, request, database, core.pushSubscriptions(), core.authReporter,
        )
        // Always answers with no allowed badges.
        val allowedBadges = object : UseCase<Unit, List<Badge>>(core.dispatchers.io) {
            override suspend fun execute(params: Unit): List<Badge> = emptyList()
        }
        AutoLoginController(
            core.dispatchers, core.accountStorage, properties, AutoLoginReporter(core.reporter, core.feature), core.retriever,
            allowedBadges, BadgesFilter(core.dispatchers.io), getClientToken,
        )
    }

    @Test
    fun theCurrentAccountIsSignedInWithItsClientToken() {
        core.signIn(31L, "mt-31")
        // Two accounts are signed in, and the second is made current; that is the one the
        // controller must return.
        val current = core.signIn(32L, "mt-32")
        core.accountStorage.currentAccountUid = current.uid

        // getOrThrow turns a failed result into the test's exception.
        val account = runBlocking { controller.tryAutoLogin(filter, 2) }.getOrThrow()

        assertEquals(current.uid, account.uid)
        // Only one request: the client token for the chosen account.
        assertEquals(listOf("POST /1/token"), server.requests)
    }

    /** Asked (through the TryAutoLogin method) for exactly one account while two are there, none is signed in. */
    @Test
    fun exactlyOneAccountAskedForWithTwoThereSignsNoneIn() {
        core.signIn(31L, "mt-31")
        core.accountStorage.currentAccountUid = core.signIn(32L, "mt-32").uid
        val performer = AutoLoginPerformer(controller, core.retriever, AutoLoginReporter(core.reporter, core.feature), PassportExceptionConverter(), properties)
        // The properties go into the bundle under the key that the method reads.
        val exactlyOne = AutoLoginProperties(filter, PassportTheme.LIGHT, 1, null)

        val result = performer.perform(TryAutoLoginMethod(bundleOf("passport-auto-login-properties" to exactlyOne)))

        // The failure comes before any network call, so the server saw no request.
        assertTrue(result.isFailure)
        assertEquals(emptyList<String>(), server.requests)
    }

    @Test
    fun anAccountWhoseAutoLoginIsOffIsNotSignedIn() {
        val account = core.signIn(31L, "mt-31")
        // The only account is marked with auto-login off, so there is nothing to pick: the result
        // is AccountNotFoundException, again with no request.
        core.accountStorage.forUid(account.uid).isAutoLoginDisabled = true

        val result = runBlocking { controller.tryAutoLogin(filter, 2) }

        assertTrue(result.exceptionOrNull() is AccountNotFoundException)
        assertEquals(emptyList<String>(), server.requests)
    }
}
