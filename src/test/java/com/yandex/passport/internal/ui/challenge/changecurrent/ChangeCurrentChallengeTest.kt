package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.SetCurrentAccountModelFactory
import com.yandex.passport.internal.ui.challenge.Result
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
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
                Provider { uid }, Provider { viewModel }, Provider { core.challengeHelper(properties) },
                Provider { SetCurrentAccountUseCase(core.dispatchers, core.retriever, current, core.eventReporter) },
                Provider { current },
            )
        }
    }
}
