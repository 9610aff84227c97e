package com.yandex.passport.internal.network.client

import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.exception.ApiException
import com.yandex.passport.internal.properties.PassportProperties2
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.RequestCreator
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ClientChooserTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-5"] = 5L; logins[5L] = "ann" }
    private val core = SdkCore(server)
    private val properties = PassportProperties2(core.context.packageName, "1.0", emptyMap())
    private val environment = Environment2.TEAM_PRODUCTION
    private val chooser = ClientChooser(
        mapOf(
            environment to NetworkClient(
                OkHttpClient(), RequestCreator(environment, core.hosts), Credentials3("id", "secret"),
                NetworkCallFactory(AnalyticsTrackerWrapper(core.analytics), Clock(), core.authReporter), null,
                AnalyticsHelper(core.context, AnalyticalIdentifiersProvider(core.context, core.scopes, core.dispatchers), null, null),
                UiLanguageProvider(core.context, LocaleHelper(properties)), AppIdentity(core.context, properties),
            )
        ),
        emptyMap(),
    )

    @After
    fun stop() = server.stop()

    private fun profile(token: String) = chooser.getBackendClient(environment).run {
        execute(requestCreator.create { builder ->
            (builder as FormRequestBuilder).setPath("/1/bundle/account/info/")
            builder.addHeader("Authorization", "OAuth $token")
        }, ClientResponseParsers.PERSON_PROFILE)
    }

    @Test
    fun environmentsBackendClientReadsTheAnswerOfItsHost() {
        assertEquals("ann", profile("mt-5").displayName)
        assertEquals(listOf("POST /1/bundle/account/info/"), server.requests)
    }

    @Test
    fun backendsErrorStatusFailsWithItsError() {
        val error = assertThrows(ApiException::class.java) { profile("mt-gone") }
        assertEquals("oauth_token.invalid", error.message)
    }
}
