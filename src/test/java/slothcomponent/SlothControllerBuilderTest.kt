package slothcomponent

import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.config.ClearConfigUseCase
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.backend.requests.AdaptedBackendRequest
import com.yandex.passport.internal.network.backend.requests.ClockAwareResponseParser
import com.yandex.passport.internal.network.backend.requests.DisableAuthResultTransformer
import com.yandex.passport.internal.network.backend.requests.MasterTokenByCookieResponseTransformer
import com.yandex.passport.internal.network.backend.requests.RequestFactory3
import com.yandex.passport.internal.network.backend.requests.RequestFactory5
import com.yandex.passport.internal.network.backend.requests.SuspendingBackendRequest
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequest
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestFactory
import com.yandex.passport.internal.network.backend.requests.token.TokenResponseErrorTransformer
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.report.reporters.ConfigReporter
import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.IsEulaUrlFunction
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.GetAccountInfoUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** A session as the SDK's view models build it: the builder's controller starts on its environment's page. */
@RunWith(RobolectricTestRunner::class)
class SlothControllerBuilderTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    private val language = object : LanguageProvider {
        override val lang = "en"
        override val defaultLocale: Locale = Locale.ENGLISH
    }
    private val properties = PassportProperties2(core.context.packageName, "1.0", emptyMap())
    private val configStorage = ConfigStorage(core.context, Clock(), AppIdentity(core.context, properties))
    private val authByCookie = AuthByCookieUseCase(
        core.dispatchers,
        CheckLocationIdUseCase(
            core.dispatchers,
            ClearConfigUseCase(core.dispatchers, configStorage, AdaptedBackendRequest(core.dispatchers, core.call, core.networkReporter, RequestFactory3(0), SuspendingBackendRequest()), ConfigReporter(core.reporter), properties),
            configStorage,
        ),
        SaveMasterAccountUseCase(
            core.dispatchers,
            GetMegaUserInfoUseCase(core.dispatchers, GetAccountInfoUseCase(
                core.dispatchers,
                UsingMasterTokenRequest2(
                    core.dispatchers, core.call, core.networkReporter, ClockAwareResponseParser(Clock()), DisableAuthResultTransformer(),
                    RequestFactory5(core.requests, core.query), UsingMasterTokenRequestUseCase(core.dispatchers),
                ),
                core.retriever, FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0))),
                core.rotation(),
            ), core.authReporter, DatabaseHelper(core.context), language),
            core.saver,
        ),
        MasterTokenByCookieRequest(
            core.dispatchers, core.call, core.networkReporter, MasterTokenByCookieResponseTransformer(),
            TokenResponseErrorTransformer(AnalyticsTrackerWrapper(core.analytics)), MasterTokenByCookieRequestFactory(core.requests, core.query),
        ),
        core.authReporter,
    )

    @After
    fun stop() = server.stop()

    @Test
    fun builtControllerStartsOnTheEnvironmentsPage() {
        val dependencies = SlothDependencies().apply {
            applicationContext = core.context
            coroutineDispatchers = core.dispatchers
            authDelegate = AuthDelegate(authByCookie)
            baseUrlProvider = BaseUrlProvider(core.hosts)
            externalUrlChecker = SlothExternalUrlChecker(properties, configStorage)
            isEulaUrl = IsEulaUrlFunction { false }
            reportDelegate = ReportDelegate(MetricaEventReporter(CommonReportParams(language), core.analytics), core.feature)
        }
        val controller: SlothController = SlothControllerBuilder()
            .setParams(SlothParams("menu", AccountEnvironment.TEAM_PRODUCTION, null, null))
            .setPerformConfiguration(SlothPerformConfiguration(emptyList()))
            .setDependencies(dependencies)
            .build()
            .create()

        CoroutineScope(Dispatchers.Unconfined).launch { controller.start(coroutineContext) }

        assertEquals(server.url(), controller.initialUrlProvider.url.value)
        controller.close()
    }
}
