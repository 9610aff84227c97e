package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.methods.GetTokenMethod
import com.yandex.passport.internal.methods.performer.GetClientTokenPerformer
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import exceptions.PassportExceptionConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ClientTokenJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-7"] = 7L
        clients["team-client"] = "team-secret"
    }
    private val core = SdkCore(server)
    private var subscriptionRuns = 0

    @After
    fun stop() = server.stop()

    private val performer by lazy {
        val credentials = Credentials3("team-client", "team-secret")
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to credentials))
        val database = DatabaseHelper(core.context)
        val request = TransformedRequest(core.dispatchers, core.call, core.networkReporter, TransformedRequestFactory(core.requests, core.query))
        val useCase = GetClientTokenUseCase(
            core.dispatchers, properties, database.clientTokenDao, AccountManagerDatabaseHelper(core.context), core.updater,
            core.eventReporter, request, database, PushSubscriptionScheduler(core.scopes.global) { subscriptionRuns++ }, core.authReporter,
        )
        GetClientTokenPerformer(core.retriever, useCase, PassportExceptionConverter())
    }

    @Test
    fun tokenOfAStoredAccountComesFromTheServiceOnceThenFromTheLocalStore() {
        val account = core.signIn(7L, "mt-7")
        val method = GetTokenMethod(account.uid, Credentials3("team-client", "team-secret"), null)

        val first = performer.perform(method).getOrThrow()
        val second = performer.perform(method).getOrThrow()

        assertEquals(SignInStub.clientToken(7L, "team-client"), first.value)
        assertEquals(first, second)
        assertEquals(listOf("POST /1/token"), server.requests)
    }
}
