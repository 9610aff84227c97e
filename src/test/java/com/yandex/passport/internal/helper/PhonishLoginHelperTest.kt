package com.yandex.passport.internal.helper

import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.network.backend.requests.ClockedResponseParser
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest
import com.yandex.passport.internal.network.backend.requests.RequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PhonishLoginHelperTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { phonishTracks["phonish-1"] = 9L }
    private val core = SdkCore(server)
    private val environment = Environment2.TEAM_PRODUCTION
    private val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(environment to Credentials3("id", "secret")))
    private val helper = PhonishLoginHelper(
        core.clientChooser(), properties, core.accountLoader(properties),
        RegisterPhonishUseCase(
            core.dispatchers,
            FactoryBackendRequest(core.dispatchers, core.call, core.networkReporter, ClockedResponseParser(Clock2()), RequestFactory(core.requests, core.query)),
        ),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun aPhonishSessionSignsItsAccountInWithTheClientsToken() {
        val request = helper.loginWithSession(environment, "phonish-1")

        val stored = core.retriever.fetchAccount().getAccountByUid(request.masterAccount.uid)!!
        assertEquals(9L, signIn.masterTokens[stored.masterToken.value])
        assertEquals(10, stored.userInfo.primaryAliasType)
        assertEquals(SignInStub.clientToken(9L, "id"), request.clientToken!!.value)
    }
}
