/*
 * Main-page errors set a shared `failed` flag, which decides what `onPageFinished` shows. A failed
 * page keeps the error layout, and a successful one swaps in the web view. `onPageStarted` clears
 * the flag for each new load, including the one `retry` starts, so the next finished page can be
 * shown again. The link hook runs on each navigation, before the page loads: it catches the
 * deletion return path and licence links.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.R
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.analytics.EventReporter

/**
 * The web screen's client for one [webCase]: shows the page once loaded or the error layout when the
 * main page fails, opens licence links outside, and completes a deletion case's outcome when the
 * page reaches its return path.
 */
class WebCaseViewClient(
    private val activity: Activity,
    private val webCase: WebCase,
    private val errorController: WebErrorController,
    private val eventReporter: EventReporter,
    private val eulaHandler: WebEulaHandler,
) : WebViewClient() {

    /**
     * Set only by main-frame errors and cleared when a page starts loading, so it holds for just
     * the current page.
     */
    private var failed = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning true keeps the web view from loading the return path itself; completing the
        // outcome resumes whoever awaits `wasChallengeSuccessful`.
        if (webCase is DeleteWebCase && url.startsWith(webCase.successPrefix)) {
            webCase.experiments.complete(true)
            return true
        }
        if (eulaHandler.isEulaUrl(Url(url))) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            } catch (e: ActivityNotFoundException) {
                // When no app can take the link, returning false lets the web view load it in
                // place.
                return false
            }
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        failed = false
    }

    override fun onPageFinished(view: WebView, url: String) {
        // A failed page keeps the error layout on screen.
        if (failed) return
        val ui = errorController.ui
        ui.errorContainer.visibility = View.GONE
        ui.progressOverlay.visibility = View.GONE
        ui.webView.visibility = View.VISIBLE
        ui.webView.requestFocus()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failing subresources such as images are ignored, so the page is not replaced by the
        // error layout.
        if (!request.isForMainFrame) return
        failed = true
        errorController.showError(
            when (error.errorCode) {
                // Connect, host-lookup and timeout failures get the connection-lost text; any
                // other code gets the unexpected-error text.
                ERROR_CONNECT, ERROR_HOST_LOOKUP, ERROR_TIMEOUT -> R.string.passport_webview_coonection_lost_error_text
                else -> R.string.passport_webview_unexpected_error_text
            }
        )
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Statuses below 400 are not errors; for example 404 gets its own text, while 500 falls to
        // the unexpected-error text.
        if (!request.isForMainFrame || errorResponse.statusCode < 400) return
        failed = true
        errorController.showError(
            if (errorResponse.statusCode == 404) R.string.passport_webview_404_error_text
            else R.string.passport_webview_unexpected_error_text
        )
    }

    /** Loads the case's page again after an error (the retry button). */
    fun retry(view: WebView) {
        val ui = errorController.ui
        ui.errorContainer.visibility = View.GONE
        // The overlay stays until `onPageFinished` hides it, because `onPageStarted` clears
        // `failed` for this load.
        ui.progressOverlay.visibility = View.VISIBLE
        view.loadUrl(webCase.url.value)
    }
}
