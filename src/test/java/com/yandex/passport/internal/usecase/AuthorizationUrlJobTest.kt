/*
 * Exercises AuthorizationUrlUseCase against a stub server for a signed-in account and client id
 * "client-1". On success the use case returns a session URL whose track leads to the client's
 * authorize page. On failure it removes that account's stored client token.
 * GetAuthorizationUrlUseCase does the network work through Push2faCodeRequest. ClientTokenRemover
 * is built over the same DatabaseHelper the test reads and writes, so the removal is visible to
 * the assertions. The language provider is fixed to English.
 */
package com.yandex.passport.internal.usecase

import android.net.Uri
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.UidEventReporter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthorizationUrlJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-7"] = 7L }
    private val core = SdkCore(server)
    private val properties = PassportProperties2(core.context.packageName, "1.0", emptyMap())
    /**
     * The failure test saves and reads tokens through this helper, and the same instance goes to
     * ClientTokenRemover, so both touch one client-token table.
     */
    private val database = DatabaseHelper(core.context)
    private val language = object : LanguageProvider {
        override val lang = "en"
        override val defaultLocale: Locale = Locale.ENGLISH
    }
    private val useCase = AuthorizationUrlUseCase(
        core.dispatchers,
        GetAuthorizationUrlUseCase(
            core.dispatchers, core.retriever, core.hosts,
            Push2faCodeRequest(core.dispatchers, core.call, core.networkReporter, Push2faCodeRequestFactory(core.requests, core.query)),
            UidEventReporter(core.reporter, core.feature), ConfigStorage(core.context, Clock2(), AppIdentity(core.context, properties)), properties,
        ),
        language, core.hosts,
        ClientTokenRemover(database, AccountManagerDatabaseHelper(core.context), core.eventReporter, core.pushSubscriptions(), core.retriever),
    )

    @After
    fun stop() = server.stop()

    /**
     * Runs the use case to completion for a TEAM_PRODUCTION uid, client "client-1" and response
     * type "token"; the remaining arguments are passed as they stand.
     */
    private fun url(uid: Long) = runBlocking {
        useCase(AuthorizeParams(Uid2.create(Environment2.TEAM_PRODUCTION, uid), "client-1", "token", false, "app-1"))
    }

    @Test
    fun theClientsAuthorizePageOpensSignedInByTrack() {
        core.signIn(7L, "mt-7")

        val url = Uri.parse(url(7L).getOrThrow())
        // The track opens on the passport host's session page.
        assertEquals("/auth/session/", url.path)
        // The track id links this session URL to the authorize URL the stub recorded; !! fails the
        // test if the parameter is absent.
        val trackId = url.getQueryParameter("track_id")!!

        // Looks up the URL the stub stored under that track id; it must be the client's authorize
        // page with the client id and response type given above.
        val authorize = Uri.parse(signIn.tracks[trackId])
        assertEquals("/authorize", authorize.path)
        assertEquals("client-1", authorize.getQueryParameter("client_id"))
        assertEquals("token", authorize.getQueryParameter("response_type"))
        // Only the prefix is checked, so the redirect must point back at the stub server but its
        // path is left open.
        assertTrue(authorize.getQueryParameter("redirect_uri")!!.startsWith(server.url()))
    }

    @Test
    fun aFailedAuthorizationDropsTheAccountsClientToken() {
        // uid 8 signs in with a master token that the stub was never given, so the authorization
        // request for it fails.
        val account = core.signIn(8L, "mt-revoked")
        database.clientTokenDao.saveClientToken(account.uid, ClientToken("ct-8", "client-1"))
        // This precondition matters: the token has to exist before the call for its absence
        // afterwards to show that the use case removed it.
        assertNotNull(database.clientTokenDao.getClientToken(account.uid, "client-1"))

        assertTrue(url(8L).isFailure)

        // After the failure, the client token for "client-1" is gone from the database.
        assertNull(database.clientTokenDao.getClientToken(account.uid, "client-1"))
    }
}
