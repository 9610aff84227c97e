/*
 * Checks cookie sign-in through AuthorizeByCookiePerformer. AuthByCookieUseCase runs
 * CheckLocationIdUseCase, exchanges the cookie for a master token with MasterTokenByCookieRequest,
 * and stores the account with SaveMasterAccountUseCase. The performer converts failures with
 * PassportExceptionConverter. The stub maps session "s-31" to uid 31 with login "kate" and a
 * completion recommendation. A known session should therefore yield a stored account with an
 * upgrade status, and an unknown one must fail and store nothing. Every request object shares the
 * core's dispatchers, call and network reporter, so all of them reach the same stub server.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.network.backend.requests.AdaptedBackendRequest
import com.yandex.passport.internal.network.backend.requests.RequestFactory3
import com.yandex.passport.internal.network.backend.requests.SuspendingBackendRequest
import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.config.ClearConfigUseCase
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.methods.AuthorizeByCookieRequest
import com.yandex.passport.internal.methods.performer.AuthorizeByCookiePerformer
import com.yandex.passport.internal.network.backend.requests.MasterTokenByCookieResponseTransformer
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequest
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestFactory
import com.yandex.passport.internal.network.backend.requests.token.TokenResponseErrorTransformer
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.ConfigReporter
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import exceptions.PassportExceptionConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInByCookieJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        sessions["s-31"] = 31L
        logins[31L] = "kate"
        // The completion recommendation for uid 31 is what later appears as UpgradeStatus.NEEDED
        // in the account's stash.
        completionRecommended += 31L
    }
    private val core = SdkCore(server)
    /**
     * One ConfigStorage goes to both ClearConfigUseCase and CheckLocationIdUseCase, so the check
     * and the clearing act on the same stored config.
     */
    private val configStorage = ConfigStorage(core.context, Clock(), com.yandex.passport.internal.common.AppIdentity(core.context, com.yandex.passport.internal.properties.PassportProperties2(core.context.packageName, "1.0", emptyMap())))
    /**
     * A separate set of properties without credentials, passed only to ClearConfigUseCase.
     */
    private val properties = PassportProperties2("app", "1", emptyMap())
    /**
     * Each dependency is built by hand from the core, so every network request in the chain goes
     * through the core's call to the stub server.
     */
    private val performer = AuthorizeByCookiePerformer(
        AuthByCookieUseCase(
            core.dispatchers,
            CheckLocationIdUseCase(
                core.dispatchers,
                ClearConfigUseCase(core.dispatchers, configStorage, AdaptedBackendRequest(core.dispatchers, core.call, core.networkReporter, RequestFactory3(0), SuspendingBackendRequest()), ConfigReporter(core.reporter), properties),
                configStorage,
            ),
            SaveMasterAccountUseCase(
                core.dispatchers,
                core.megaUserInfo(),
                core.saver,
            ),
            MasterTokenByCookieRequest(
                core.dispatchers, core.call, core.networkReporter, MasterTokenByCookieResponseTransformer(),
                TokenResponseErrorTransformer(AnalyticsTrackerWrapper(core.analytics)), MasterTokenByCookieRequestFactory(core.requests, core.query),
            ),
            core.authReporter,
        ),
        PassportExceptionConverter(),
    )

    @After
    fun stop() = server.stop()

    /**
     * Wraps the raw cookie string in a TEAM_PRODUCTION Cookie for a fixed page URL and returns the
     * performer's Result.
     */
    private fun signInWith(cookies: String) =
        performer.perform(AuthorizeByCookieRequest(Cookie(Environment2.TEAM_PRODUCTION, "https://passport.example/", cookies)))

    @Test
    fun webSessionCookieSignsTheAccountIn() {
        val account = signInWith("Session_id=s-31").getOrThrow()

        // The uid is the one the stub mapped to the session named in the cookie.
        assertEquals(31L, account.uid.value)
        val stored = core.retriever.fetchAccount().getAccountByUid(account.uid)!!
        // The login the stub holds for uid 31 becomes the stored account's name.
        assertEquals("kate", stored.name)
        // The stored master token is one the stub issued for uid 31.
        assertEquals(31L, signIn.masterTokens[stored.masterToken.value])
        // The stash keeps the upgrade status as the enum's ordinal in string form.
        assertEquals(UpgradeStatus.NEEDED.ordinal.toString(), stored.stash[StashKey.UPGRADE_STATUS])
    }

    @Test
    fun unknownSessionIsRefusedAsAForbiddenAction() {
        // The stub does not know this session, and the performer surfaces the failure as
        // ForbiddenActionException.
        assertTrue(signInWith("Session_id=gone").exceptionOrNull() is ForbiddenActionException)
        // A failed exchange leaves the account store empty.
        assertTrue(core.retriever.fetchAccount().accounts.isEmpty())
    }
}
