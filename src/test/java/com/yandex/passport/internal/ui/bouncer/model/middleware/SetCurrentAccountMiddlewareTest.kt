/*
 * Checks that SetCurrentAccountMiddleware makes the result's account current through
 * SetCurrentAccountUseCase and emits nothing. Two accounts are stored, so which one becomes
 * current is visible. The action is replayed into the middleware's flow, and collection is cut off
 * after three seconds because collecting from a SharedFlow never completes by itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.LoginAction
import com.yandex.passport.internal.ui.bouncer.model.SetCurrentAccount
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SetCurrentAccountMiddlewareTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun accountOfTheResultBecomesCurrentAndNoActionFollows() = runBlocking {
        core.signIn(11L, "mt-11")
        // The second account is the one expected to become current; the first one exists so it is
        // not the only choice.
        val second = core.signIn(12L, "mt-12")
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        val manager = CurrentAccountProvider(core.accountStorage, core.retriever, properties)
        val middleware = SetCurrentAccountMiddleware(SetCurrentAccountUseCase(core.dispatchers, core.retriever, manager, core.eventReporter))
        val actions = MutableSharedFlow<BouncerAction>(replay = 1)
        actions.emit(SetCurrentAccount(SuccessResult(second, null, LoginAction.PASSWORD)))

        val emitted = mutableListOf<BouncerAction>()
        // withTimeoutOrNull ends the collection without failing the test, and whatever was
        // collected before the timeout stays in emitted.
        withTimeoutOrNull(3000) { middleware.process(actions).toList(emitted) }

        // The provider's currentAccount must now hold the second account, and the empty list shows
        // no action followed.
        assertEquals(second, manager.currentAccount.value)
        assertEquals(emptyList<BouncerAction>(), emitted)
    }
}
