package com.yandex.passport.sloth.ui

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.command.CommandParser
import com.yandex.passport.sloth.command.CommandPerformers
import com.yandex.passport.sloth.command.performers.BooleanEventPerformer
import com.yandex.passport.sloth.command.performers.ClosePerformer
import com.yandex.passport.sloth.command.performers.ContextPerformer
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.LoginPerformer
import com.yandex.passport.sloth.command.performers.PagePerformer
import com.yandex.passport.sloth.command.performers.PayloadEventPerformer
import com.yandex.passport.sloth.command.performers.RedirectPerformer
import com.yandex.passport.sloth.command.performers.ResetPerformer
import com.yandex.passport.sloth.command.performers.ScreenPerformer
import com.yandex.passport.sloth.command.performers.SimpleEventPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.StateMapper
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.url.InitialUrlProvider
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's command reaches the engine through what the web view exposes, and the result comes back. */
@RunWith(RobolectricTestRunner::class)
class SlothJsApiTest {
    @Test
    fun commandFromThePageReachesTheSessionResultAndIsAnswered() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val experiments = ExperimentsProvider(context.getSharedPreferences("exp", 0))
        val flags = FlagRepository(FlagsSource(mapOf("default_passport_am_host" to "http://127.0.0.1:8080/am")), experiments)
        val reporter = AmEventReporter(ReportDelegate(MetricaEventReporter(CommonReportParams(object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        }), IReporterYandex()), FeatureFlags(flags)))
        val eventSender = SlothEventSender(reporter)
        val params = SlothParams("menu", AccountEnvironment.TEAM_PRODUCTION, null, null)
        val handler = CommandHandler(
            CommandParser(),
            CommandPerformers(
                params, SlothPerformConfiguration(emptyList()), StateMapper(), ResetPerformer(eventSender),
                LoginPerformer(eventSender), RedirectPerformer(eventSender), SimpleEventPerformer(eventSender),
                SocialAuthPerformer(eventSender), ClosePerformer(eventSender), PagePerformer(eventSender),
                ContextPerformer(context, eventSender), ScreenPerformer(eventSender), DataEventPerformer(eventSender),
                PayloadEventPerformer(eventSender, params), BooleanEventPerformer(eventSender),
            ),
            reporter,
        )
        val dispatcher = DefaultBaseUrlDispatcher(
            PassportProperties2("app", "1", emptyMap()), ConfigStorage(context, Clock(), com.yandex.passport.internal.common.AppIdentity(context, com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap()))), flags,
        )
        val webView = WebView(context)
        val api = SlothJsApi(webView, handler, CoroutineScope(Dispatchers.Unconfined)).apply { attach() }

        webView.loadUrl(InitialUrlProvider(params, BaseUrlProvider(dispatcher)).provide(params.variant))
        api.jsInterface.request("""{"version":1,"message":"FinishWithUrl","requestId":"3",
            "data":"{\"url\":\"http://127.0.0.1:8080/am/finish\",\"purpose\":\"done\"}"}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://127.0.0.1:8080/am", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf(SlothOpenUrlResult("http://127.0.0.1:8080/am/finish", "done")), eventSender.resultEvents.replayCache)
        assertEquals("""window.postMessage({"requestId":"3","result":{"status":"ok"}}, '*')""", shadowOf(webView).lastEvaluatedJavascript)
    }
}
