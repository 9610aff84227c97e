package app.calendar

import android.net.Uri
import android.webkit.WebResourceRequest
import app.R
import app.calendar.web.CalendarWebView
import app.di3.AppComponent2
import app.di3.BaseApplication
import app.di3.SwitchProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.navigation.Navigator
import app.navigation2.ScreenVariant
import app.widgets.runWork
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.ktor.http.Url
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import sb.NavController
import org.robolectric.Shadows.shadowOf
import stubs.server.CalendarStub
import stubs.server.SignInStub
import testing.AppStart
import testing.ProviderStart
import testing.nameProcess
import testing.SdkSignIn
import testing.findView
import testing.idleMainUntil
import testing.openTab

/**
 * The calendar tab of a signed-in start (a tap on it in the main screen's tab bar): its web view, from
 * the activity's view component over the application's graph, loads the calendar, and its page client
 * serves the bundle that the start-up's sync worker's run cached from the stub calendar host (the entry page with the signed-in user's
 * session config: token, login; the bundle's files); a link on the page opens as the app's deep link (the office map's page).
 */
@RunWith(ProviderStart::class)
class CalendarTabTest : AppStart() {
    init { CalendarStub.install(server) }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A signed-in start; a tap on the Calendar tab in the main screen's tab bar. */
    private fun calendarView(): CalendarWebView {
        var webView: CalendarWebView? = null
        openTab(R.string.main_tab_calendar, server) { webView = findView<CalendarWebView>(window.decorView); webView != null }
        return webView!!
    }

    @Test
    fun theTabServesTheCachedBundleWithTheSessionConfig() {
        // The app's calendar host (its ApiConfig) points at the stand-in.
        loadKoinModules(module { single { ApiConfig(Urls(calendar = Url(server.url() + "/calendar"))) } })
        val webView = calendarView()
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(webView.urls.defaultCalendar.url + "?yteam_app=1"))

        // The start-up step copies the bundle of the assets first, then enqueues the sync worker.
        val sync = "ForceSyncCalendarResources"
        assertTrue(idleMainUntil(30_000) { WorkManager.getInstance(webView.context).getWorkInfosByTag(sync).get().isNotEmpty() })
        assertNotNull(webView.calendarResourceRepository.loadCachedManifest())
        // The start-up work built the app's manager before the override above: the graph's own
        // definition builds one now (CalendarResourceManager.current, which the worker runs).
        SwitchProvider((webView.context.applicationContext as BaseApplication).generatedComponent() as AppComponent2, 46, 0).get()
        // The worker's run, as WorkManager runs it, syncs the bundle from the calendar host with the
        // signed-in account's token.
        nameProcess(webView.context.applicationContext as android.app.Application)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(webView.context, sync).state)

        // The web view asks its client off the main thread.
        val client = shadowOf(webView).webViewClient
        fun serve(url: String) = CompletableFuture.supplyAsync { client.shouldInterceptRequest(webView, request(url)) }
            .also { response -> idleMainUntil(30_000) { response.isDone } }.get()
        val page = serve(loaded)!!.data.readBytes().decodeToString()
        assertTrue(page, page.contains("\"OAuthToken\":\"${SignInStub.clientToken(SdkSignIn.STAFF.value, SdkSignIn.clientId)}\""))
        assertTrue(page, page.contains("\"login\":\"staff\""))
        assertTrue(page, page.contains("https://calendar.intranet.example"))
        assertFalse(page, page.contains("{{"))
        val script = serve(server.url() + "/static/app.js")!!
        assertEquals("*", script.responseHeaders["Access-Control-Allow-Origin"])
        assertEquals("console.log('calendar');", script.data.readBytes().decodeToString())
    }

    @Test
    fun aLinkOnThePageOpensAsADeepLinkToTheOfficeMap() {
        val webView = calendarView()
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://staff.corp.example/map/Sirius/")))
        var page: Any? = null
        idleMainUntil(30_000) {
            page = (Navigator.instance?.screens?.get("app.navigation2.Screen#Calendar") as NavController<*>?)?.currentValue()
            page is ScreenVariant
        }
        assertEquals("office-maps" to "/conference-room?exchangeName=Sirius", (page as ScreenVariant).let { it.slug to it.initialPath })
    }
}
