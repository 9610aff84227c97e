/*
 * Checks CodeByUidPerformer. For a signed-in uid it returns the code the stub issues for that
 * account's master token. For an unknown uid it fails with AccountNotFoundException before any
 * code_by_master_token request is sent. Requests carry the uid and NoCredentials, and the passport
 * properties give credentials for no environment.
 */
package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.NoCredentials
import com.yandex.passport.internal.entities.ProfileHolder
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.ClientCredentialProviderKind
import com.yandex.passport.internal.methods.GetCodeByUidMethod
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequest
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CodeByUidJobTest {
    private val server = StubServer.start()
    /**
     * Only master token "mt-7" is known to the stub, tied to uid 7.
     */
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-7"] = 7L }
    private val core = SdkCore(server)
    private val performer = CodeByUidPerformer(
        core.retriever,
        core.updater,
        ExpiringCodeRequest(core.dispatchers, core.call, core.networkReporter, ExpiringCodeRequestFactory(core.requests, core.query)),
        PassportProperties2(core.context.packageName, "1.0", emptyMap()),
    )

    /**
     * Each request writes a TEAM_PRODUCTION uid and the NoCredentials choice into its bundle.
     */
    private fun request(uid: Long) = GetCodeByUidMethod(Bundle().also {
        ParamFunctions.uid.write(it, Uid2.create(Environment2.TEAM_PRODUCTION, uid))
        ClientCredentialProviderKind.credentials.write(it, NoCredentials)
    })

    @After
    fun stop() = server.stop()

    @Test
    fun signedInAccountGetsItsCode() {
        // Signs uid 7 in with master token "mt-7" so the retriever finds its account.
        core.signIn(7L, "mt-7")

        val code = performer.perform(request(7L)).getOrThrow()

        // The expected ProfileHolder pairs 600, the environment and "code-7", the stub's code for
        // uid 7.
        assertEquals(ProfileHolder(600, Environment2.TEAM_PRODUCTION, "code-7"), code)
    }

    @Test
    fun unknownUidFailsBeforeAskingTheService() {
        val error = performer.perform(request(8L)).exceptionOrNull()

        assertTrue(error.toString(), error is AccountNotFoundException)
        // The server's request log holds no code request, showing that the lookup failed first.
        assertTrue(server.requests.toString(), server.requests.none { it.contains("code_by_master_token") })
    }
}
