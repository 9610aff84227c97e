package slothcomponent

import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.IsEulaUrlFunction
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker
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
    private val authByCookie = core.authByCookie(configStorage)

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
