package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.FinishWithResult
import com.yandex.passport.internal.ui.bouncer.model.LoadingState
import com.yandex.passport.internal.ui.bouncer.model.LoginAction
import com.yandex.passport.internal.ui.bouncer.model.ProcessEventAction
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.ui.bouncer.model.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ReportFeatureMiddlewareTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    /** The sloth's sign-in (the bouncer's events as a process event) goes on to its client token, not to a cancel. */
    @Test
    fun slothSignInGoesOnToItsClientToken() = runBlocking {
        val account = core.signIn(22L, "mt-22")
        val actions = MutableSharedFlow<BouncerAction>(replay = 1)
        actions.emit(ProcessEventAction(FinishWithResult(account, account.uid, LoginAction.fromCode(2), null, "+79990000022")))
        val state = MutableStateFlow(BouncerState(LoadingState(false, false), UiEvent.primary, null, null, 1, null))

        val next = withTimeout(3000) { ReportFeatureMiddleware(ReporterFeatureGate(core.reporter, core.feature)).process(actions, state).first() }

        assertEquals(ClientTokenRequired(SuccessResult(account, null, LoginAction.PASSWORD, phoneNumber = "+79990000022")), next)
    }
}
