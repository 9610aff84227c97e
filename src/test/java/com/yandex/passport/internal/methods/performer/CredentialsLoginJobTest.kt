/*
 * Drives LoginRequestPerformer end to end against a stub sign-in server under Robolectric.
 * Credentials go into a Bundle as an AccountDetails parcelable, and the performer runs
 * AuthorizeByUserCredentialsMethod through an account loader built from SdkCore. The tests then
 * inspect the stored account and the requests the server saw. The stub is seeded before the core
 * and loader are built, and each test stops the server afterwards.
 */
package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.methods.AuthorizeByUserCredentialsMethod
import com.yandex.passport.internal.properties.PassportProperties2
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
class CredentialsLoginJobTest {
    private val server = StubServer.start()
    /**
     * Only uid 7 gets a login and a password, so any other login has no password way in, which the
     * second test relies on.
     */
    private val signIn = SignInStub.install(server).apply {
        logins[7L] = "ann"
        passwords[7L] = "secret"
    }
    private val core = SdkCore(server)
    private val environment = Environment2.TEAM_PRODUCTION
    /**
     * The credentials map is keyed by the same environment that login() writes into every
     * AccountDetails.
     */
    private val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(environment to Credentials3("id", "secret")))
    private val loader = core.accountLoader(properties)
    private val performer = LoginRequestPerformer(loader, PassportExceptionConverter())

    @After
    fun stop() = server.stop()

    private fun login(login: String, password: String) = performer.perform(
        AuthorizeByUserCredentialsMethod(Bundle().apply {
            putParcelable("passport-user-credentials", AccountDetails(environment, login, password, null))
        })
    )

    @Test
    fun loginAndPasswordSignTheAccountIn() {
        val account = login("ann", "secret").getOrThrow()

        assertEquals(7L, account.uid.value)
        // Reads the stored account back through the retriever and checks that its master token is
        // one the stub maps to uid 7.
        assertEquals(7L, signIn.masterTokens[core.retriever.fetchAccount().getAccountByUid(account.uid)!!.masterToken.value])
        // Filtering on "start" and comparing the whole list asserts exactly one start call was
        // made.
        assertEquals(listOf("POST /1/bundle/mobile/start/"), server.requests.filter { it.contains("start") })
    }

    @Test
    fun loginWithoutPasswordWaySignsNothingIn() {
        assertTrue(login("bob", "secret").isFailure)
        assertTrue(core.retriever.fetchAccount().accounts.isEmpty())
    }
}
