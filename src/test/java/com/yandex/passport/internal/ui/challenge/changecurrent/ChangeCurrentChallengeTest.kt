package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.Clock2
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequestFactory
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.push.SetCurrentAccountModelFactory
import com.yandex.passport.internal.report.reporters.ChallengeReporter
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.Result
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.idleMainUntil

/**
 * The change-current screen's run as its view model starts it: the challenge check, then the
 * component's set-current-account model (SetCurrentAccountModelFactory -> ChangeCurrentHandler),
 * on the SDK's real parts against the stand-in host (the builder binds them as the component does).
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCurrentChallengeTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    private val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
    private val current = CurrentAccountProvider(core.accountStorage, core.retriever, properties)

    @After
    fun stop() = server.stop()

    @Test
    fun challengedAccountBecomesCurrent() {
        core.signIn(21L, "mt-21")
        val second = core.signIn(22L, "mt-22")

        assertTrue(run(second.uid).result)
        assertEquals(second.uid, current.getCurrentUid())
    }

    @Test
    fun accountNotOnTheDeviceFailsTheCheckAndTheCurrentAccountStays() {
        val first = core.signIn(21L, "mt-21")
        current.setCurrent(first.uid)

        assertFalse(run(Uid2.create(Environment2.TEAM_PRODUCTION, 99L)).result)
        assertEquals(first.uid, current.getCurrentUid())
    }

    private fun run(uid: Uid2): Result {
        val viewModel = ChangeCurrentViewModel()
        viewModel.componentBuilder = builder()
        val state = viewModel.createState(uid)
        state.result.start()
        idleMainUntil { state.result.isCompleted }
        return runBlocking { state.result.await() }
    }

    private fun builder() = object : ChangeCurrentComponentBuilder {
        lateinit var uid: Uid2
        lateinit var viewModel: ChangeCurrentViewModel

        override fun uid(uid: Uid2) = apply { this.uid = uid }

        override fun viewModel(viewModel: ChangeCurrentViewModel) = apply { this.viewModel = viewModel }

        override fun build() = ChallengeDependencies {
            SetCurrentAccountModelFactory(
                Provider { uid }, Provider { viewModel }, Provider { helper() },
                Provider { SetCurrentAccountUseCase(core.dispatchers, core.retriever, current, core.eventReporter) },
                Provider { current },
            )
        }
    }

    private fun helper(): ChallengeHelper {
        val database = DatabaseHelper(core.context)
        val scheduler = PushSubscriptionScheduler(core.scopes.global) {}
        val request = TransformedRequest(core.dispatchers, core.call, core.networkReporter, TransformedRequestFactory(core.requests, core.query))
        val clientTokens = GetClientTokenUseCase(
            core.dispatchers, properties, database.clientTokenDao, AccountManagerDatabaseHelper(core.context), core.updater,
            core.eventReporter, request, database, scheduler, core.authReporter,
        )
        val challenge = GetChallengeUseCase(
            core.dispatchers, request, core.hosts, FindMasterAccountUseCase(core.dispatchers, core.retriever), clientTokens,
            AppIdentity(core.context, properties),
        )
        val authorizationUrl = GetAuthorizationUrlUseCase(
            core.dispatchers, core.retriever, core.hosts,
            Push2faCodeRequest(core.dispatchers, core.call, core.networkReporter, Push2faCodeRequestFactory(core.requests, core.query)),
            UidEventReporter(core.reporter, core.feature), ConfigStorage(core.context, Clock2(), AppIdentity(core.context, properties)), properties,
        )
        val language = object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        }
        val flags = FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0)))
        return ChallengeHelper(core.hosts, challenge, authorizationUrl, language, flags, ChallengeReporter(core.reporter, core.feature))
    }
}
