package com.yandex.passport.sloth

import android.webkit.WebView
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker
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
import com.yandex.passport.sloth.ui.SlothFailHandler
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.PreloadUrls
import com.yandex.passport.sloth.url.UrlChecker
import com.yandex.passport.sloth.url.UrlDependencies
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.idleMainUntil

/** The engine as its sessions start it: a page's command goes in through the controller and is answered. */
@RunWith(RobolectricTestRunner::class)
class SlothControllerTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    private val language = object : LanguageProvider {
        override val lang = "en"
        override val defaultLocale: Locale = Locale.ENGLISH
    }
    private val configStorage = ConfigStorage(core.context, Clock(), com.yandex.passport.internal.common.AppIdentity(core.context, com.yandex.passport.internal.properties.PassportProperties2(core.context.packageName, "1.0", emptyMap())))
    private val authByCookie = core.authByCookie(configStorage)

    @After
    fun stop() = server.stop()

    @Test
    fun pageCommandThroughTheControllerReachesItsPerformerAndIsAnswered() {
        val reporter = AmEventReporter(ReportDelegate(MetricaEventReporter(CommonReportParams(language), core.analytics), core.feature))
        val eventSender = SlothEventSender(reporter)
        val params = SlothParams("menu", AccountEnvironment.TEAM_PRODUCTION, null, null)
        val scope = SlothCoroutineScope(core.dispatchers, reporter)
        val baseUrls = BaseUrlProvider(core.hosts)
        val controller = SlothController(
            params,
            CommandHandler(
                CommandParser(),
                CommandPerformers(
                    params, SlothPerformConfiguration(emptyList()), StateMapper(), ResetPerformer(eventSender),
                    LoginPerformer(eventSender), RedirectPerformer(eventSender), SimpleEventPerformer(eventSender),
                    SocialAuthPerformer(eventSender), ClosePerformer(eventSender), PagePerformer(eventSender),
                    ContextPerformer(core.context, eventSender), ScreenPerformer(eventSender), DataEventPerformer(eventSender),
                    PayloadEventPerformer(eventSender, params), BooleanEventPerformer(eventSender),
                ),
                reporter,
            ),
            eventSender,
            UrlDependencies(
                params, baseUrls, UrlChecker(SlothExternalUrlChecker(PassportProperties2("app", "1", emptyMap()), configStorage), Unit, { false }),
                FinishProcessor(params, AuthDelegate(authByCookie), SlothLazyHolder(), reporter, eventSender, scope),
                ErrorProcessor(reporter, eventSender, scope), reporter,
            ),
            scope,
            InitialUrlProvider(params, baseUrls),
            SlothFailHandler(reporter, eventSender, params),
            PreloadUrls(params),
            reporter,
        )
        CoroutineScope(Dispatchers.Unconfined).launch { controller.start(coroutineContext) }
        val webView = WebView(core.context)
        webView.loadUrl(controller.initialUrlProvider.url.value!!)

        SlothJsApi(webView, controller.commandInterpreter, controller.coroutineScope).apply { attach() }.jsInterface.request(
            """{"version":1,"message":"FinishWithUrl","requestId":"5","data":"{\"url\":\"${server.url()}/am/finish\",\"purpose\":\"done\"}"}""",
        )
        idleMainUntil { shadowOf(webView).lastEvaluatedJavascript != null }

        assertEquals(server.url(), shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf(SlothOpenUrlResult("${server.url()}/am/finish", "done")), eventSender.resultEvents.replayCache)
        assertEquals("""window.postMessage({"requestId":"5","result":{"status":"ok"}}, '*')""", shadowOf(webView).lastEvaluatedJavascript)
    }
}
