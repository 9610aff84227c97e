package com.yandex.passport.internal.network.backend.requests

import android.net.Uri
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.UidLocaleUrlParams
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class Push2faCodeRequestTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-5"] = 5L }
    private val core = SdkCore(server)
    private val properties = PassportProperties2(core.context.packageName, "1.0", emptyMap())
    private val useCase = GetAuthorizationUrlUseCase(
        core.dispatchers, core.retriever, core.hosts,
        Push2faCodeRequest(core.dispatchers, core.call, core.networkReporter, Push2faCodeRequestFactory(core.requests, core.query)),
        UidEventReporter(core.reporter, core.feature), ConfigStorage(core.context, Clock2(), AppIdentity(core.context, properties)), properties,
    )

    @After
    fun stop() = server.stop()

    private fun url(uid: Long) = runBlocking {
        useCase(UidLocaleUrlParams(Uid2.create(Environment2.TEAM_PRODUCTION, uid), Locale.ENGLISH, Url("https://staff.example/page")))
    }

    @Test
    fun accountsMasterTokenOpensThePageSignedInByTrack() {
        core.signIn(5L, "mt-5")

        val url = Uri.parse(url(5L).getOrThrow())

        val trackId = url.getQueryParameter("track_id")!!
        assertEquals("https://staff.example/page", signIn.tracks[trackId])
        assertTrue(url.toString().startsWith(server.url()))
        assertEquals("/auth/session/", url.path)
    }

    @Test
    fun revokedMasterTokenFailsTheUrl() {
        core.signIn(6L, "mt-revoked")

        assertTrue(url(6L).isFailure)
    }
}
