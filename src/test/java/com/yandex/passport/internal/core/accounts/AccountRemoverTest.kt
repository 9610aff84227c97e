/*
 * Exercises AccountRemover against the local stub server. Removing a signed-in account must delete
 * it from the account store, produce exactly one account_removed announcement, and revoke its
 * master token on the server. Removing an unknown uid must leave stored accounts untouched. Each
 * test instance starts its own server and stops it afterwards, and SignInStub's maps decide which
 * tokens and clients the server accepts.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountRemoverTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        // The stub accepts this master token for this uid. The revocation check later looks for
        // this key to disappear.
        masterTokens["token-1"] = 1130000000000001
        // This client pair is the one SdkCore's revocation use case sends for the team
        // environment.
        clients["id"] = "secret"
    }
    private val core = SdkCore(server)
    private val remover = AccountRemover(core.context, core.repository, core.updater, core.eventReporter)

    @After
    fun stop() = server.stop()

    @Test
    fun removingASignedInAccountReturnsOnlyOnceItIsGoneAnnouncedAndItsMasterTokenRevoked() {
        val account = core.signIn(1130000000000001, "token-1")
        // Signing in announces on its own, so the list is cleared to leave only what removal
        // reports.
        core.announcements.clear()

        remover.removeAccount(account.uid, true, 2)

        assertNull(core.repository.getAccounts().findAccount(account.uid))
        assertEquals(listOf("account_removed"), core.announcements)
        // This confirms revocation reached the server: the stub has dropped the token from its
        // map.
        assertFalse("token-1" in signIn.masterTokens)
    }

    @Test
    fun anUnknownUidRemovesNothing() {
        val account = core.signIn(1130000000000002, "token-2")

        // The environment is the same one signIn stores accounts in, but this uid was never
        // stored.
        remover.removeAccount(Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000003), true, 0)

        assertNotNull(core.repository.getAccounts().findAccount(account.uid))
    }
}
