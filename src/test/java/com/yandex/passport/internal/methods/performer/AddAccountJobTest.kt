/*
 * Checks AuthorizeByMasterTokenPerformer, whose use case fetches user info for a master token and
 * saves the account through the core's saver. A token the stub knows adds its account under the
 * stub's login. The token "-" fails with PassportErrorException and stores nothing.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase
import exceptions.PassportExceptionConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddAccountJobTest {
    private val server = StubServer.start()
    /**
     * The stub maps "mt-41" to uid 41 and uid 41 to the login "lena", which the stored account's
     * name must match.
     */
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-41"] = 41L
        logins[41L] = "lena"
    }
    private val core = SdkCore(server)
    private val performer = AuthorizeByMasterTokenPerformer(
        AuthorizeByMasterTokenUseCase(
            core.dispatchers,
            core.megaUserInfo(),
            core.saver,
        ),
        PassportExceptionConverter(),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun masterTokenAddsItsAccount() {
        val account = performer.perform(AddAccountMethod(Environment2.TEAM_PRODUCTION, "mt-41", emptyList())).getOrThrow()

        assertEquals(41L, account.uid.value)
        val stored = core.retriever.fetchAccount().getAccountByUid(account.uid)!!
        assertEquals("lena", stored.name)
        assertEquals("mt-41", stored.masterToken.value)
    }

    @Test
    fun dashTokenCountsAsNoTokenAndAddsNothing() {
        val result = performer.perform(AddAccountMethod(Environment2.TEAM_PRODUCTION, "-", emptyList()))

        // The exception's text serves as the assertion message, so a wrong type shows what was
        // actually returned.
        assertTrue(result.exceptionOrNull().toString(), result.exceptionOrNull() is PassportErrorException)
        // Nothing was saved, so the retriever sees no accounts at all.
        assertTrue(core.retriever.fetchAccount().accounts.isEmpty())
    }
}
