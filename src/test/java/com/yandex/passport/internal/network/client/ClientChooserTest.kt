/*
 * Uses the client chooser from SdkCore to get the backend client for TEAM_PRODUCTION. It sends
 * that client an account-info request with an OAuth header, parsed by
 * ClientResponseParsers.PERSON_PROFILE. The stub knows mt-5 as uid 5 with login ann, and an
 * unknown token should raise ApiException.
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.network.exception.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ClientChooserTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-5"] = 5L; logins[5L] = "ann" }
    private val core = SdkCore(server)
    private val environment = Environment2.TEAM_PRODUCTION
    private val chooser = core.clientChooser()

    @After
    fun stop() = server.stop()

    private fun profile(token: String) = chooser.getBackendClient(environment).run {
        // The builder is cast to FormRequestBuilder to set the path, so a client that hands out
        // another builder type fails here with ClassCastException.
        execute(requestCreator.create { builder ->
            (builder as FormRequestBuilder).setPath("/1/bundle/account/info/")
            builder.addHeader("Authorization", "OAuth $token")
        }, ClientResponseParsers.PERSON_PROFILE)
    }

    @Test
    fun environmentsBackendClientReadsTheAnswerOfItsHost() {
        // The display name comes from the login the stub holds for uid 5.
        assertEquals("ann", profile("mt-5").displayName)
        // The form request goes out as a POST to the path set above, and nothing else is sent.
        assertEquals(listOf("POST /1/bundle/account/info/"), server.requests)
    }

    @Test
    fun backendsErrorStatusFailsWithItsError() {
        val error = assertThrows(ApiException::class.java) { profile("mt-gone") }
        // The stub's error status text for an unknown token becomes the ApiException message.
        assertEquals("oauth_token.invalid", error.message)
    }
}
