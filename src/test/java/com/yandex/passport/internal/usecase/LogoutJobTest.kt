package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.methods.LogoutRequest
import com.yandex.passport.internal.methods.performer.ChallengeLogoutPerformer
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.push.PushToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun logoutClearsTheCurrentAccountItsClientTokenAndItsPushes() = runBlocking {
        val account = core.signIn(21L, "mt-21")
        val database = DatabaseHelper(core.context)
        database.clientTokenDao.saveClientToken(account.uid, ClientToken("ct-21", "team-client"))
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        val current = CurrentAccountProvider(core.accountStorage, core.retriever, properties)
        SetCurrentAccountUseCase(core.dispatchers, core.retriever, current, core.eventReporter)(account.uid).getOrThrow()
        val scheduler = PushSubscriptionScheduler(core.scopes.global) {}
        val remover = ClientTokenRemover(database, AccountManagerDatabaseHelper(core.context), core.eventReporter, scheduler, core.retriever)

        val request = TransformedRequest(core.dispatchers, core.call, core.networkReporter, TransformedRequestFactory(core.requests, core.query))
        val clientTokens = GetClientTokenUseCase(
            core.dispatchers, properties, database.clientTokenDao, AccountManagerDatabaseHelper(core.context), core.updater,
            core.eventReporter, request, database, scheduler, core.authReporter,
        )
        val challenge = GetChallengeUseCase(
            core.dispatchers, request, core.hosts, FindMasterAccountUseCase(core.dispatchers, core.retriever), clientTokens,
            AppIdentity(core.context, properties),
        )
        val logout = LogoutUseCase(
            core.dispatchers, core.retriever, remover, current, PushToken(core.accountStorage) { null }, scheduler,
            core.eventReporter, CallbackContinuation(core.dispatchers, core.accountStorage),
        )
        ChallengeLogoutPerformer(challenge, logout).perform(LogoutRequest(account.uid)).getOrThrow()

        assertNull(current.findCurrentAccount())
        assertNull(database.clientTokenDao.getClientToken(account.uid, "team-client"))
        assertFalse(core.accountStorage.forUid(account.uid).isSubscribedToPush)
        assertTrue(core.accountStorage.forUid(account.uid).isAutoLoginDisabled)
        assertEquals(account, core.retriever.fetchAccount().getAccountByUid(account.uid))
    }
}
