package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.account.AccountLoader
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.methods.AuthorizeByUserCredentialsMethod
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.backend.requests.JsonBackendRequest
import com.yandex.passport.internal.network.backend.requests.JsonBackendRequestFactory
import com.yandex.passport.internal.network.backend.requests.TrackIdRequest
import com.yandex.passport.internal.network.backend.requests.TrackIdRequestFactory
import com.yandex.passport.internal.network.backend.requests.TrackIdResultTransformer
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.NetworkClient
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.DisabledFeatureReporter
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import exceptions.PassportExceptionConverter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.RequestCreator
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CredentialsLoginJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        logins[7L] = "ann"
        passwords[7L] = "secret"
    }
    private val core = SdkCore(server)
    private val environment = Environment2.TEAM_PRODUCTION
    private val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(environment to Credentials3("id", "secret")))
    private val language = object : com.yandex.passport.common.ui.lang.LanguageProvider {
        override val lang = "en"
        override val defaultLocale = java.util.Locale.ENGLISH
    }
    private val calls = NetworkCallFactory(AnalyticsTrackerWrapper(core.analytics), Clock(), core.authReporter)
    private val chooser = ClientChooser(
        mapOf(
            environment to NetworkClient(
                OkHttpClient(), RequestCreator(environment, core.hosts), Credentials3("id", "secret"), calls, null,
                AnalyticsHelper(core.context, AnalyticalIdentifiersProvider(core.context, core.scopes, core.dispatchers), null, null),
                UiLanguageProvider(core.context, LocaleHelper(properties)), AppIdentity(core.context, properties),
            )
        ),
        emptyMap(),
    )
    private val loader = AccountLoader(
        chooser, core.saver, properties, DatabaseHelper(core.context), core.authReporter, calls,
        AuthorizeByPasswordUseCase(
            core.dispatchers,
            SaveAccountUseCase(core.dispatchers, core.saver, DatabaseHelper(core.context), core.authReporter),
            TrackIdRequest(
                core.dispatchers, core.call, core.networkReporter, TrackIdResultTransformer(),
                TrackIdRequestFactory(core.requests, core.query), UidEventReporter(core.reporter, core.feature),
            ),
            properties,
        ),
        core.megaUserInfo(),
        SuggestedLanguageUseCase(
            core.dispatchers, language,
            JsonBackendRequest(core.dispatchers, core.call, core.networkReporter, JsonBackendRequestFactory(core.requests, core.query)),
            DisabledFeatureReporter(core.reporter, core.feature),
        ),
        SaveMasterAccountUseCase(core.dispatchers, core.megaUserInfo(), core.saver),
    )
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
        assertEquals(7L, signIn.masterTokens[core.retriever.fetchAccount().getAccountByUid(account.uid)!!.masterToken.value])
        assertEquals(listOf("POST /1/bundle/mobile/start/"), server.requests.filter { it.contains("start") })
    }

    @Test
    fun loginWithoutPasswordWaySignsNothingIn() {
        assertTrue(login("bob", "secret").isFailure)
        assertTrue(core.retriever.fetchAccount().accounts.isEmpty())
    }
}
