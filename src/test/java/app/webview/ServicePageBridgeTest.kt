package app.webview

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di3.AppComponent2
import app.di3.BaseApplication
import app.di3.deeplinkManagerProvider
import app.icons.OrderedEntries
import app.navigation2.ScreenVariant
import app.pageload.PageLoadAction
import app.webbridge.WebAppBridge
import auth.webview.WebViewViewModel
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import stubs.server.WebServicesStub
import testing.AppStart
import testing.idleMainUntil

/**
 * A service of the Services tab opens as its page screen (SlugScreen, as UrlRouter opens a service's
 * link) in the main activity: the screen's model comes from the activity's Hilt factory through the
 * screen's creation callback, its web view from the activity's view component. A WebView runs no
 * script under Robolectric, so the stand-in's start page is replayed into the page's bridge object
 * "Android": its version is kept for the service, its header title reaches the screen, its readyToShow
 * ends the loading, its openUrl the
 * app's deep links, and its share the activity's share sheet. (Written to run once the start set is in the build.)
 */
class ServicePageBridgeTest : AppStart() {
    init { WebServicesStub.install(server) }

    @Test
    fun theServicePageAnnouncesItsVersionSetsTheHeaderOpensAUrlAndSharesThroughTheBridge() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val screen = ScreenVariant("discounts", "/", 0)
        activity.setContent { screen.render() }
        fun find(view: View): YTeamWebView? = view as? YTeamWebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var webView: YTeamWebView? = null
        assertTrue(idleMainUntil { webView = find(activity.window.decorView); webView != null })
        // The model that the screen got (it is in the activity's store: no factory is asked again).
        val model = ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {})[WebViewViewModel::class.java]
        val titles = mutableListOf<String>()
        model.titleCallback = { titles += it }

        val app = (activity.application as BaseApplication).generatedComponent() as AppComponent2
        var opened: String? = null
        activity.lifecycleScope.launch { opened = app.deeplinkManagerProvider.get().deeplinkFlow.first().uri.toString() }
        assertTrue(idleMainUntil(30_000) { model.status.value == PageLoadAction.LOADING })
        val bridge = shadowOf(webView!!).getJavascriptInterface("Android") as WebAppBridge
        val pageUrl = server.url() + "/"
        val page = URL(pageUrl).readText()
        Regex("send\\('(\\w+)', (\\{.*?\\})\\);").findAll(page).forEachIndexed { i, call ->
            bridge.call(call.groupValues[1], "req-${i + 1}", call.groupValues[2].replace("location.href", "\"$pageUrl\""))
        }
        var shared: Intent? = null
        idleMainUntil {
            // The activity's share sheet: the chooser among whatever else the activity started.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { shared = it }
            titles.isNotEmpty() && shared != null && opened != null
        }

        assertEquals(listOf("Service"), titles)
        // Its readyToShow: the page shows, the loading ends.
        assertEquals(null, model.status.value)
        // Its initWebCallApi: the service's version, which a bug report from the screen names.
        assertEquals("2.4.1", (app.provider83.get() as OrderedEntries).entries["discounts"])
        assertEquals("https://wiki.corp.example/docs", opened)
        @Suppress("DEPRECATION")
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "Service $pageUrl", send.action to send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
