/*
 * Builds a TransformedRequest from real network and reporting pieces, with every base URL pointed
 * at the stub server. It then sends client-credential parameters whose master token the stub does
 * not know. The stub knows master token mt-1 for uid 42, and it knows client "client" with secret
 * "secret", so only the token is wrong. The test expects the failure as a BackendErrorException
 * carrying INVALID_GRANT. It also expects exactly one analytics event for that failure, reported
 * through NetworkResultReporter into the IReporterYandex instance the test holds.
 */
package com.yandex.passport.internal.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.backend.requests.ClientCredentialsParams
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ClientTokenRequestTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-1"] = 42L
        clients["client"] = "secret"
    }
    /**
     * Kept as a field so the test can read, after the call, the events the reporter chain sent
     * into it.
     */
    private val analytics = IReporterYandex()

    @After
    fun stop() = server.stop()

    private fun request(): TransformedRequest {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dispatchers = CoroutineDispatchersImpl()
        // Gives the common report parameters a fixed English language and locale.
        val language = object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        }
        val common = CommonReportParams(language)
        val feature = FeatureFlags(FlagRepository(FlagsSource(), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
        // The reporting chain runs from NetworkResultReporter through EventReporter and
        // MetricaEventReporter to the analytics field, with both the reporter and its
        // EventReporter using the same feature flags.
        val reporter = NetworkResultReporter(EventReporter(MetricaEventReporter(common, analytics), common, feature), feature)
        // Every host lookup returns the stub's URL whatever the environment, client id, language
        // or uid, so the request lands on the stub even for PRODUCTION.
        val hosts = object : BaseUrlDispatcher {
            override fun getOAuthUrl(environment: Environment2, clientId: String) = server.url()
            override fun getMobileProxyUrl(environment: Environment2) = server.url()
            override fun getPassportUrl(environment: Environment2, language: String?) = server.url()
            override fun getCloseWebviewUrl(environment: Environment2, uid: Long?) = server.url()
            override fun getAmUrl(environment: Environment2, uid: Long?) = server.url()
        }
        val scopes = object : CoroutineScopeProvider { override val global = GlobalScope }
        // The common backend query draws on analytical identifiers, the app identity built from
        // the test package and the clock.
        val query = CommonBackendQuery(AnalyticalIdentifiersProvider(context, scopes, dispatchers), com.yandex.passport.internal.common.AppIdentity(context, com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap())), Clock())
        // ErrorCheckingCall is given the io dispatcher and a BaseOkHttpUseCase over a plain
        // OkHttpClient.
        val call = ErrorCheckingCall(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // The factory resolves hosts through BaseUrlRequestFactory over the stub-only dispatcher
        // above and uses the common query built just before.
        return TransformedRequest(dispatchers, call, reporter, TransformedRequestFactory(BaseUrlRequestFactory(hosts), query))
    }

    @Test
    fun unknownMasterTokenFailsWithInvalidGrantAndIsReported() = runBlocking {
        // request() builds a fresh TransformedRequest and invokes it at once. Client "client" and
        // secret "secret" match the stub, while "stale" has no uid there.
        val result = request()(ClientCredentialsParams(Environment2.PRODUCTION, "client", "secret", "stale"))

        // The cast throws ClassCastException on a success or any other error type, so this line
        // also checks the exception's class.
        assertEquals(BackendError.INVALID_GRANT, (result.exceptionOrNull() as BackendErrorException).backendError)
        // Comparing the whole list means the failure is reported once, under "backend.error", and
        // nothing else is sent.
        assertEquals(listOf("backend.error"), analytics.events)
    }
}
