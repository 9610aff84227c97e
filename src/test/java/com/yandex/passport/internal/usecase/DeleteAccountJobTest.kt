package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-31"] = 31L
        clients["id"] = "secret"
    }
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun deletingAnAccountRemovesItAndRevokesItsMasterToken() {
        val account = core.signIn(31L, "mt-31")

        val result = runBlocking { DeleteAccountUseCase(core.dispatchers, core.updater, core.eventReporter, DatabaseHelper(core.context))(account) }

        assertTrue(result.isSuccess)
        assertNull(core.repository.getAccounts().findAccount(account.uid))
        assertFalse("mt-31" in signIn.masterTokens)
    }
}
