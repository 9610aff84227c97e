package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.push.PushToken
import com.yandex.passport.internal.usecase.CallbackContinuation
import com.yandex.passport.internal.usecase.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.LogoutUseCase
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.idleMainUntil

/**
 * The logout screen's run as its view model starts it, for the behaviour that drops the x-token:
 * the challenge check, then LogoutChallengeController on the SDK's real parts (the builder builds
 * it as the component's PrimaryServiceFactory case 2 does) removes the account from the device.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutChallengeTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    private val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))

    @After
    fun stop() = server.stop()

    @Test
    fun dropXTokenRemovesTheAccountFromTheDevice() {
        val account = core.signIn(21L, "mt-21")
        val viewModel = LogoutViewModel()
        viewModel.behaviour = LogoutBehaviour.DROP_X_TOKEN
        viewModel.componentBuilder = builder()

        val state = viewModel.createState(account.uid)
        state.result.start()
        idleMainUntil { state.result.isCompleted }

        assertTrue(runBlocking { state.result.await() }.result)
        assertNull(core.retriever.fetchAccount().getAccountByUid(account.uid))
    }

    private fun builder() = object : LogoutComponentBuilder {
        lateinit var uid: Uid2
        lateinit var viewModel: LogoutViewModel
        lateinit var behaviour: LogoutBehaviour

        override fun uid(uid: Uid2) = apply { this.uid = uid }

        override fun viewModel(viewModel: LogoutViewModel) = apply { this.viewModel = viewModel }

        override fun behaviour(behaviour: LogoutBehaviour) = apply { this.behaviour = behaviour }

        override fun build() = LogoutComponent { Provider { controller() } }

        fun controller(): LogoutChallengeController {
            val database = DatabaseHelper(core.context)
            val current = CurrentAccountProvider(core.accountStorage, core.retriever, properties)
            val scheduler = PushSubscriptionScheduler(core.scopes.global) {}
            val remover = ClientTokenRemover(database, AccountManagerDatabaseHelper(core.context), core.eventReporter, scheduler, core.retriever)
            val logout = LogoutUseCase(
                core.dispatchers, core.retriever, remover, current, PushToken(core.accountStorage) { null }, scheduler,
                core.eventReporter, CallbackContinuation(core.dispatchers, core.accountStorage),
            )
            return LogoutChallengeController(
                uid, viewModel, core.challengeHelper(properties), logout, behaviour,
                FindMasterAccountUseCase(core.dispatchers, core.retriever), DeleteAccountUseCase(core.dispatchers, core.updater, core.eventReporter, database),
            )
        }
    }
}
