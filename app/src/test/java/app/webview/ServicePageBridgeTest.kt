package app.webview

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent2
import app.di3.ApplicationComponent
import app.di3.BaseApplication
import app.di3.ScreenComponent
import app.di3.ServiceComponent
import app.di3.deeplinkManagerProvider
import app.gap.model.WebViewViewModelFactoryImpl
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation2.ScreenVariant
import app.navigation2.WebServiceModelLambda
import app.share.ShareData
import app.share.ShareType
import app.share.SyncRepository
import app.webbridge.WebAppBridge
import auth.webview.WebViewViewModel
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URL
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import stubs.server.StubServer
import stubs.server.WebServicesStub
import testing.StubNetwork
import testing.idleMainUntil

/**
 * A service of the Services tab opens as its page screen (SlugScreen, as UrlRouter opens a service's
 * link), with the model that the screen's creation callback builds from the app's graph. A WebView
 * runs no script under Robolectric, so the stand-in's start page is replayed into the page's bridge
 * object "Android": its header title reaches the screen, its openUrl the app's deep links, and its
 * share the activity's share requests. (Written to run once the start set is in the build.)
 */
@RunWith(RobolectricTestRunner::class)
class ServicePageBridgeTest {
    private val server = StubServer.start().also { WebServicesStub.install(it) }

    @After
    fun stop() = server.stop()

    @Test
    fun theServicePageSetsTheHeaderOpensAUrlAndSharesThroughTheBridge() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent2
        val retained = ServiceComponent(app)
        if (Navigator.instance == null) Navigator.instance = Navigator(EventBus())
        val screen = ScreenVariant("discounts", "/", 0)
        val graphs = WebViewViewModelFactoryImpl.Graphs(app, ApplicationComponent(app, retained), retained)
        val model = WebServiceModelLambda(screen).invoke(WebViewViewModelFactoryImpl(graphs)) as WebViewViewModel
        val titles = mutableListOf<String>()
        model.titleCallback = { titles += it }
        val shared = mutableListOf<ShareData>()
        val net = StubNetwork(null, "")
        net.scope.launch { (retained.loggerProvider.get() as SyncRepository).shareState.collect { shared += it } }

        // The screen finds its model in the store owner's store (no Hilt factory in a test).
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        })[WebViewViewModel::class.java]
        PageHost.views = ScreenComponent(app, retained, null)
        val activity = Robolectric.buildActivity(PageHost::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { screen.render() } }
        fun find(view: View): YTeamWebView? = view as? YTeamWebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var webView: YTeamWebView? = null
        idleMainUntil { webView = find(activity.window.decorView); webView != null }
        val bridge = shadowOf(webView!!).getJavascriptInterface("Android") as WebAppBridge

        val pageUrl = server.url() + "/"
        val page = URL(pageUrl).readText()
        Regex("send\\('(\\w+)', (\\{.*?\\})\\);").findAll(page).forEachIndexed { i, call ->
            bridge.call(call.groupValues[1], "req-${i + 1}", call.groupValues[2].replace("location.href", "\"$pageUrl\""))
        }
        idleMainUntil { titles.isNotEmpty() && shared.isNotEmpty() }

        assertEquals(listOf("Service"), titles)
        assertEquals("https://wiki.corp.example/docs", app.deeplinkManagerProvider.get().nextPending()?.uri?.toString())
        assertEquals(listOf(ShareData(ShareType.TEXT, "Service $pageUrl")), shared)
    }

    /** The host activity stands in for the app's activity component: it builds a view's component. */
    class PageHost : ComponentActivity(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
            override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
                override fun view(view: View): ViewComponentBuilder = this
                override fun build(): ViewComponent = views!!
            }
        }

        companion object {
            var views: ScreenComponent? = null
        }
    }
}
