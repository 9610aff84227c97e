package app.webview

import android.app.DownloadManager
import android.net.Uri
import app.R
import app.di3.AppComponent2
import app.di3.BaseApplication
import app.di3.errorReporterProvider
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.webbridge.WebAppBridge
import io.ktor.http.Url
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import ru.yandex.team.app.clean.webview.ui.AuthWebView
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import stubs.server.HomeApiStub
import stubs.server.WebServicesStub
import testing.AppStart
import testing.findView
import testing.idleMainUntil
import testing.navigation
import testing.openTab
import testing.tapTab
import testing.tapText
import testing.texts

/**
 * A service page from a signed-in start: a service of the Services tab (OK, shown in the tab's stack)
 * opens its page in the app's web view, where a file the page downloads is queued with the session's
 * token and its updateAuth is answered once the page's auth web view reaches the ping page; the
 * page's refreshData (the stand-in page's Refresh link, replayed into the bridge object "Android", as
 * a WebView runs no script here) drops the dashboard's approvals widget, so the Home tab's card loads
 * afresh. Its showErrorScreen is kept for the bug report, a passport page's call to sign in again
 * opens the page through its authorization URL, and its close goes back to the catalog, where another
 * service opens its own page.
 */
class ServicePageStartTest : AppStart() {
    init { WebServicesStub.install(server) }
    private val stub = HomeApiStub.install(server)

    @Test
    fun aCatalogServiceOpensItsPageWhichDownloadsWithTheTokenUpdatesItsAuthRefreshesTheDashboardsCardAndCloses() {
        stub.addWidget("approvals", "tray", 5)
        stub.addTask("1", "vacation", "Vacation of bob", null)
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        val activity = openTab(R.string.main_tab_home, server) { "Tasks: 1" in texts() }
        stub.addTask("2", "vacation", "Trip of dan", null)

        activity.tapTab(R.string.main_tab_services) { "OK" in texts() }
        activity.tapText("OK")
        var webView: YTeamWebView? = null
        idleMainUntil(30_000) { webView = findView<YTeamWebView>(activity.window.decorView); webView?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://ok.corp.example/", shadowOf(webView!!).lastLoadedUrl)

        // A file the page starts to download is queued with the session's token.
        shadowOf(webView!!).downloadListener.onDownloadStart("https://ok.corp.example/files/1", "", "attachment; filename=\"report.pdf\"", "application/pdf", 1)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        idleMainUntil(30_000) { downloads.requestCount == 1 }
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("report.pdf", request.title.toString())
        val token = request.requestHeaders.single { it.first == "Authorization" }.second.removePrefix("OAuth ")
        assertEquals("staff", server.tokens[token])

        val bridge = shadowOf(webView!!).getJavascriptInterface("Android") as WebAppBridge
        // Its updateAuth: the page's auth web view opens the ping page, whose arrival answers the call.
        bridge.call("updateAuth", "req-1", "{}")
        val authView = findView<AuthWebView>(activity.window.decorView)!!
        idleMainUntil(30_000) { shadowOf(authView).lastLoadedUrl != null }
        assertEquals("https://staff.example/ping", shadowOf(authView).lastLoadedUrl)
        shadowOf(authView).webViewClient.shouldOverrideUrlLoading(authView, navigation(Uri.parse("https://staff.example/ping")))
        val answer = "window.yteamWebview.call('response', { data: { result: 'ok' } }, 'req-1');"
        idleMainUntil(30_000) { shadowOf(webView!!).lastEvaluatedJavascript == answer }
        assertEquals(answer, shadowOf(webView!!).lastEvaluatedJavascript)

        // Its showErrorScreen: the error page is kept for the screen's bug report.
        bridge.call("showErrorScreen", "req-3", """{"id":"r-7","label":"Not found","count":404,"header":{"title":"No page","subtitle":"Later"},"footer":null}""")
        val error = ((activity.application as BaseApplication).generatedComponent() as AppComponent2).errorReporterProvider.get().errors.values.single()
        assertEquals(listOf<Any?>(404, "Not found", "r-7", "https://ok.corp.example/"), listOf(error.status, error.message, error.requestId, error.url))
        // A passport page asking to sign in again, from a page of the sign-in service's domain: that
        // page opens again through its authorization URL (the passport's session page).
        webView!!.loadUrl("https://staff.yandex-team.ru/jdoe")
        shadowOf(webView!!).webViewClient.shouldOverrideUrlLoading(webView, navigation(Uri.parse("https://passport.company.example/auth")))
        idleMainUntil(30_000) { shadowOf(webView!!).lastLoadedUrl.contains("/auth/session/") }
        assertEquals("/auth/session/", Uri.parse(shadowOf(webView!!).lastLoadedUrl).path)

        val refresh = Regex("function refreshTray\\(\\) \\{ send\\('(\\w+)', (\\{.*?\\})\\);").find(URL(server.url() + "/").readText())!!
        bridge.call(refresh.groupValues[1], "req-2", refresh.groupValues[2])
        activity.tapTab(R.string.main_tab_home) { "Tasks: 2" in texts() }
        assertEquals(listOf("Tasks: 2"), activity.texts().filter { it.startsWith("Tasks: ") })

        // Back on the page, its close goes back to the catalog.
        activity.tapTab(R.string.main_tab_services) { findView<YTeamWebView>(window.decorView) != null }
        (shadowOf(findView<YTeamWebView>(activity.window.decorView)!!).getJavascriptInterface("Android") as WebAppBridge).call("close", "req-4", "{}")
        idleMainUntil(30_000) { findView<YTeamWebView>(activity.window.decorView) == null }
        assertTrue(findView<YTeamWebView>(activity.window.decorView) == null && "OK" in activity.texts())
        // Another service then opens its own page (the closed page's model left with it).
        activity.tapText("Profile")
        idleMainUntil(30_000) { findView<YTeamWebView>(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://staff.corp.example/", shadowOf(findView<YTeamWebView>(activity.window.decorView)!!).lastLoadedUrl)
    }
}
