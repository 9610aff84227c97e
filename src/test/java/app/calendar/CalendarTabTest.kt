package app.calendar

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import app.R
import app.calendar.resources.CalendarResourceManager
import app.calendar.resources.CalendarSettings
import app.calendar.web.CalendarWebView
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.navigation.Navigator
import app.navigation2.ScreenVariant
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportToken
import com.yandex.passport.internal.entities.Uid2
import io.ktor.http.Url
import java.util.concurrent.CompletableFuture
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sb.NavController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import stubs.server.CalendarStub
import stubs.server.StubServer
import stubs.server.SignInStub
import testing.SdkSignIn
import testing.StubNetwork
import testing.idleMainUntil
import testing.openTab

/**
 * The calendar tab of a signed-in start (a tap on it in the main screen's tab bar): its web view, from
 * the activity's view component over the application's graph, loads the calendar, and its page client
 * serves the bundle cached from the stub calendar host (the entry page with the signed-in user's
 * session config: token, login; the bundle's files); a link on the page opens as the app's deep link (the office map's page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class CalendarTabTest {
    private val server = StubServer.start().also {
        CalendarStub.install(it)
        it.tokens["t1"] = "alice"
    }

    /** The stub calendar host's user, for the sync of the bundle from it (the app's hosts are the production ones). */
    private val syncUser = object : PassportApi {
        override suspend fun getCurrentAccount(): Result<PassportAccount?> = error("not used")
        override suspend fun getToken(uid: Uid2): Result<PassportToken> =
            Result.success(object : PassportToken { override val value = "t1" })
        override suspend fun getAuthorizationUrl(block: PassportAuthorizationUrlProperties.Builder.() -> Unit) = error("not used")
        override suspend fun setCurrentAccount(uid: Uid2) = error("not used")
        override suspend fun logout(uid: Uid2) = error("not used")
    }

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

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
        fun find(view: View): CalendarWebView? = view as? CalendarWebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var webView: CalendarWebView? = null
        openTab(R.string.main_tab_calendar, server) { webView = find(window.decorView); webView != null }
        return webView!!
    }

    @Test
    fun theTabServesTheCachedBundleWithTheSessionConfig() {
        val webView = calendarView()
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(webView.urls.defaultCalendar.url + "?yteam_app=1"))

        // The start-up step copies the bundle of the assets first; then the bundle is synced from the calendar host.
        idleMainUntil { webView.calendarResourceRepository.loadCachedManifest() != null }
        val net = StubNetwork(server, "t1")
        val loader = CalendarResourceManager(
            net.context, syncUser, net.scope, Json { ignoreUnknownKeys = true },
            CalendarSettings(ExperimentsRepository(ExperimentsLocalDataSource(net.context, net.scope), net.reporter), net.context),
            net.reporter, net.session, ApiConfig(Urls(calendar = Url(server.url() + "/calendar"))), net.network,
        )
        val synced = CompletableFuture.runAsync { loader.sync() }
        idleMainUntil { synced.isDone }
        synced.get()

        // The web view asks its client off the main thread.
        val client = shadowOf(webView).webViewClient
        fun serve(url: String) = CompletableFuture.supplyAsync { client.shouldInterceptRequest(webView, request(url)) }
            .also { response -> idleMainUntil { response.isDone } }.get()
        val page = serve(loaded)!!.data.readBytes().decodeToString()
        assertTrue(page, page.contains("\"OAuthToken\":\"${SignInStub.clientToken(SdkSignIn.STAFF.value, SdkSignIn.clientId)}\""))
        assertTrue(page, page.contains("\"login\":\"staff\""))
        assertTrue(page, page.contains("https://calendar.intranet.example"))
        assertFalse(page, page.contains("{{"))
        val script = serve(server.url() + "/calendar-static/app.js")!!
        assertEquals("*", script.responseHeaders["Access-Control-Allow-Origin"])
        assertEquals("console.log('calendar');", script.data.readBytes().decodeToString())
    }

    @Test
    fun aLinkOnThePageOpensAsADeepLinkToTheOfficeMap() {
        val webView = calendarView()
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://staff.corp.example/map/Sirius/")))
        var page: Any? = null
        idleMainUntil {
            page = (Navigator.instance?.screens?.get("app.navigation2.Screen#Calendar") as NavController<*>?)?.currentValue()
            page is ScreenVariant
        }
        assertEquals("office-maps" to "/conference-room?exchangeName=Sirius", (page as ScreenVariant).let { it.slug to it.initialPath })
    }
}
