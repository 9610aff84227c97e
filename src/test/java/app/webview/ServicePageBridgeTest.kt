package app.webview

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.R
import app.di3.AppComponent2
import app.di3.BaseApplication
import app.di3.customHostsRepositoryProvider
import app.icons.OrderedEntries
import app.pageload.PageLoadAction
import app.webbridge.WebAppBridge
import chrome.WebChromeListener
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import stubs.server.WebServicesStub
import testing.AppStart
import testing.findView
import testing.idleMainUntil
import testing.openTab
import testing.tapText
import testing.texts

/**
 * A service page's bridge from a signed-in start: a service of the Services tab (OK), given a custom
 * host in the debug menu, opens its page at that host in the app's web view. A WebView
 * runs no script under Robolectric, so the stand-in's start page is replayed into the page's bridge
 * object "Android": its version is kept for the service, its
 * setHeader puts its title and subtitle in the header above the page, its readyToShow ends the loading, its openUrl opens through the app's deep
 * links (a browser, for a link of no service), and its share goes to the activity's share sheet.
 */
class ServicePageBridgeTest : AppStart() {
    init { WebServicesStub.install(server) }

    @Test
    fun theServicePageAnnouncesItsVersionSetsTheHeaderOpensAUrlAndSharesThroughTheBridge() {
        val host = "ok.custom.example"
        val app = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent2
        runBlocking { app.customHostsRepositoryProvider.get().putCustomHostBy("ok", host) }
        val activity = openTab(R.string.main_tab_services, server) { "OK" in texts() }
        activity.tapText("OK")
        var webView: YTeamWebView? = null
        assertTrue(idleMainUntil(30_000) { webView = findView<YTeamWebView>(activity.window.decorView); webView?.let { shadowOf(it).lastLoadedUrl } != null })
        assertEquals("https://$host/", shadowOf(webView!!).lastLoadedUrl)
        // The model that the screen got (its web view's page listeners hand their calls to it).
        val model = (webView!!.webChromeClientListener as WebChromeListener).viewModel
        assertTrue(idleMainUntil(30_000) { model.status.value == PageLoadAction.LOADING })
        val bridge = shadowOf(webView!!).getJavascriptInterface("Android") as WebAppBridge
        val pageUrl = server.url() + "/"
        val calls = Regex("send\\('(\\w+)', (\\{.*?\\})\\);").findAll(URL(pageUrl).readText()).toList()
        val answered = { token: String -> idleMainUntil(30_000) { shadowOf(webView!!).lastEvaluatedJavascript.orEmpty().endsWith("\"$token\");") } }
        calls.take(5).forEachIndexed { i, call ->
            bridge.call(call.groupValues[1], "req-${i + 1}", call.groupValues[2].replace("location.href", "\"$pageUrl\""))
            // Each call gets its answer.
            assertTrue(call.groupValues[1], answered("req-${i + 1}"))
        }
        val started = mutableListOf<Intent>()
        idleMainUntil(30_000) {
            started += generateSequence { shadowOf(activity).nextStartedActivity }
            started.any { it.action == Intent.ACTION_CHOOSER } && started.any { it.action == Intent.ACTION_VIEW }
        }
        // Its openUrl: a link of no service of the catalog opens in a browser; its share, the share sheet.
        assertEquals("https://wiki.corp.example/docs", started.single { it.action == Intent.ACTION_VIEW }.dataString)
        val shared = started.single { it.action == Intent.ACTION_CHOOSER }

        // Its setHeader: the header above the page shows the title and subtitle it names.
        assertTrue(idleMainUntil(30_000) { activity.texts().containsAll(listOf("Service", "Loopback")) })
        // Its readyToShow: the page shows, the loading ends.
        assertEquals(null, model.status.value)
        // Its initWebCallApi: the service's version, which a bug report from the screen names.
        assertEquals("2.4.1", (app.provider83.get() as OrderedEntries).entries["ok"])
        @Suppress("DEPRECATION")
        val send = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "Service $pageUrl", send.action to send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
