/*
 * Checks that SetCurrentAccountUseCase and the current-account method share one state.
 * CurrentAccountProvider is built over the core's account storage and retriever. The performer
 * answers GetCurrentAccountMethod from that provider, and the use case writes through it. Two
 * accounts are signed in, but neither is current until the use case runs, and the change is logged
 * as an analytics event.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.PassportAccount
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.methods.GetCurrentAccountMethod
import com.yandex.passport.internal.methods.performer.CurrentAccountPerformer
import com.yandex.passport.internal.properties.PassportProperties2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CurrentAccountJobTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun accountSetAsCurrentIsTheOneTheApiReturns() = runBlocking {
        core.signIn(11L, "mt-11")
        val second = core.signIn(12L, "mt-12")
        // TEAM_PRODUCTION credentials are configured for the provider; the values "c" and "s" are
        // passed as they stand.
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        val manager = CurrentAccountProvider(core.accountStorage, core.retriever, properties)
        val performer = CurrentAccountPerformer(manager)
        // Signing accounts in makes none of them current.
        assertNull(performer.perform(GetCurrentAccountMethod.INSTANCE).getOrThrow())

        SetCurrentAccountUseCase(core.dispatchers, core.retriever, manager, core.eventReporter)(second.uid).getOrThrow()

        assertEquals(second.uid, (performer.perform(GetCurrentAccountMethod.INSTANCE).getOrThrow() as PassportAccount).uid)
        // The provider's own state flow also holds the account that was set.
        assertEquals(second, manager.currentAccount.value)
        // The analytics log holds only this event, so the two sign-ins above logged nothing there.
        assertEquals(listOf("core.current_account_changed"), core.analytics.events)
    }
}
