package app.almevo

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

/**
 * The client of a window that a page of [target] opens (YTeamWebView's chrome client sets it on
 * the new window): kind 3 of the merged app.calendar.web.WebViewClientDispatcher, kept apart word
 * for word until that switch compiles. The new window never navigates itself: its links go to the
 * host view's page-event listener as links to open outside the page.
 */
class YTeamNewWindowClient(
    var target: Any?,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val ytv = target as YTeamWebView
        val webView = ytv.webViewClientListener
        // Every URL is handed to the handler and the WebView never navigates itself. When
        // the handler is null the link is simply dropped.
        webView?.onExternalUrl(request?.url.toString())
        return true
    }
}
