/*
 * Routes WebView navigation, load errors and page lifecycle events to listeners on the
 * YTeamWebView held by viewHolder, and alters the content of selected pages. The first intercepted
 * request, if it targets the survey base URL, is fetched again over HttpURLConnection, and a
 * script exposing the built config and an Android.call bridge is spliced in before </head>.
 * Navigation to the passport host is split into auth-guard, auth-required and pass-through cases,
 * and links to another host are handed off as external URLs. After each non-passport page finishes
 * loading, CSS that hides header or button elements is appended for certain hosts.
 */
package app.almevo

import analytics.AnalyticsReporter
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.gap.network.ApiConfig
import app.icons.ConfigBuilder
import tracking.AnalyticsError
import tracking.Platform
import app.webview.WebViewHolder
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

class YTeamWebViewClient(
    val configRepository: ConfigBuilder,
    val urls: ApiConfig,
    val analyticsService: AnalyticsReporter,
    val viewHolder: WebViewHolder,
) : WebViewClient() {

    // Первый запрос к странице анкеты загружается вручную, чтобы добавить в <head> скрипт с конфигом.
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // The counter covers every request this client sees, so only the very first one can be
        // rewritten; if that request is not a survey page, no later survey page is rewritten.
        interceptCount++
        if (interceptCount == 1 && request != null && request.url?.toString()
                ?.contains(urls.survey.baseUrl) == true) {
            try {
                val headers = request.requestHeaders
                val connection: HttpURLConnection =
                    URL(request.url.toString()).openConnection() as HttpURLConnection

                // Copies the WebView's request headers so the manual fetch is sent with them.
                for ((key, value) in headers) {
                    connection.setRequestProperty(key, value)
                }

                val stringBuilder = StringBuilder()
                var line: String?
                try {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    reader.use {
                        // Lines are re-joined with '\n', so original line endings become '\n' and
                        // a trailing newline is always added.
                        while (reader.readLine().also { line = it } != null) {
                            stringBuilder.append(line).append('\n')
                        }
                    }
                } finally {
                    // Disconnects even when reading throws; the exception then reaches the outer
                    // catch.
                    connection.disconnect()
                }
                // Defines window.yteamApp with the built config JSON and a call function that
                // forwards action, token and params to the Android JavaScript interface.
                val config = "<script>" + ("window.yteamApp =\n            {\n                config: " +
                        configRepository.buildConfigJson() +
                        ",\n                call: function(action, token, params) {\n                    Android.call(action, token, params)\n                }\n            }").trimIndent() +
                        "</script>"
                val htmlContent = stringBuilder.toString()
                // Only the literal lowercase </head> tag is matched; if the page has none, it is
                // returned without the script.
                val modifiedHtml =
                    htmlContent.replace("</head>", config + "</head>")

                val inputStreamAfter: InputStream =
                    ByteArrayInputStream(modifiedHtml.toByteArray())
                // The response is always declared as UTF-8 HTML, whatever the server's original
                // Content-Type, status or headers were.
                return WebResourceResponse(
                    "text/html",
                    "UTF-8",
                    inputStreamAfter
                )
            } catch (e: Exception) {
                // On any failure the event is reported and the method falls through to default
                // handling, so the page loads without the injected config.
                analyticsService.reportEvent(
                    "set_config_script_error",
                    "android",
                    AnalyticsError(e),
                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u044b\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0438\u044f \u043a\u043e\u043d\u0444\u0438\u0433\u0430 \u0441\u0435\u0440\u0432\u0438\u0441\u0430 (\u043a\u043e\u0441\u0442\u044b\u043b\u044c \u0434\u043b\u044f \u0410\u043d\u043a\u0435\u0442\u044b \u043d\u0430 Android)",
                    setOf(Platform.ANDROID)
                )
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        super.onReceivedError(view, request, error)
        // Subresource failures are ignored; only main-frame errors reach the listener, which
        // receives view::reload as the retry action.
        if (request.isForMainFrame) {
            (viewHolder.webView as YTeamWebView).errorListener?.invoke(
                request, error, view::reload
            )
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // HTTP errors pass null in place of a WebResourceError, which lets the listener tell them
        // apart from network errors.
        if (request.isForMainFrame) {
            (viewHolder.webView as YTeamWebView).errorListener?.invoke(
                request, null, view::reload
            )
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest,
    ): Boolean {
        // Inline data: HTML pages are always left to default handling.
        if (request.url.toString().startsWith("data:text/html")) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        if (request.url.host == "passport.company.example") {
            // Returning true cancels the load and hands the auth-guard URL to the listener
            // instead.
            if (request.url.path != null && request.url.path!!.contains("auth/guard")) {
                val url = request.url.toString()
                (viewHolder.webView as YTeamWebView).webViewClientListener?.onAuthGuard(url)
                return true
            }
            // Any other passport path except session and finish triggers an authentication
            // request; a null path falls through to normal loading.
            if (request.url.path != null && (!request.url.path!!.contains("auth/session") &&
                        !request.url.path!!.contains("auth/finish"))
            ) {
                (viewHolder.webView as YTeamWebView).passportRedirectListener?.onAuthRequired()
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
        // A null current URL parses to an empty Uri whose host is null.
        val prev = Uri.parse(view.url ?: "")
        val next = request.url
        // Example: a link from a page on host A to host B is opened externally, while a link
        // within the same host, or any navigation starting from a passport page, loads inside the
        // WebView.
        if (prev.toString() != request.url.toString() && prev.host != "passport.company.example" && prev.host != next.host) {
            (viewHolder.webView as YTeamWebView).webViewClientListener?.onExternalUrl(next.toString())
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val webView = viewHolder.webView as YTeamWebView

        webView.webViewClientListener?.onPageLoading()
        // Posted so the scroll runs after this callback returns, resetting the position for the
        // new page.
        webView.post {
            webView.scrollTo(0, 0)
        }

        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Passport pages neither signal onPageLoaded nor receive style injection.
        if (url != null && url.contains("passport.company.example")) return

        (viewHolder.webView as YTeamWebView).webViewClientListener?.onPageLoaded()

        // Each injection appends a new style element to head after every finished load of the
        // matching host.
        if (Uri.parse(url)?.host == "discounts.company.example" && view != null) {
            view.evaluateJavascript(
                "var el = document.createElement('style'); el.innerHTML = '.Header-Avatar { display: none }'; document.head.appendChild(el);",
                null
            )
        }

        if (Uri.parse(url)?.host == "forms.company.example" && view != null) {
            view.evaluateJavascript(
                "var el = document.createElement('style'); el.innerHTML = '.Header, .Footer { display: none } .SurveyPage { padding: 0 !important }'; document.head.appendChild(el);",
                null
            )
        }

        val uri = Uri.parse(url)
        // Both the mobile and desktop staff hosts get this style, but only on paths under /map/.
        if (uri != null && (uri.host == "m.staff.company.example" || uri.host == "staff.company.example")) {
            val path = uri.path

            if (path != null && path.startsWith(
                    "/map/"
                ) && view != null
            ) {
                view.evaluateJavascript(
                    "var el = document.createElement('style'); el.innerHTML = '.button2_type_link.button2 { display: none }'; document.head.appendChild(el);",
                    null
                )
            }
        }
    }

    // "base" — флейвор этой сборки; ошибки SSL пропускаются только во флейворе qa.
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        if ("base" == "qa") {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }


    /**
     * Incremented on every intercepted request, including subresources, and never reset.
     */
    var interceptCount = 0
}
