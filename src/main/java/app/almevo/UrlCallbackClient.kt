package app.almevo

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The auth web view's page client: kind 4 of the merged app.calendar.web.WebViewClientDispatcher,
 * kept apart word for word until that switch compiles (its other kinds wait on a third-party login
 * dialog and the sign-in SDK's SAML screen). Every URL the page opens goes to the [UrlCallback]
 * target, and every load, HTTP or SSL error tells it onError.
 */
class UrlCallbackClient(
    val kind: Int,
    var target: Any?,
) : WebViewClient() {

    /**
     * The no-argument form uses kind 4 with no target, so every kind-4 callback sees a null
     * UrlCallback and only falls through to the default WebViewClient behaviour.
     */
    constructor() : this(4, null)

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, error: WebResourceResponse?) {
        when (kind) {
            4 -> {
                // For kinds 4, a null target turns every error report into a no-op after the
                // default handling.
                val fl = target as UrlCallback?
                super.onReceivedHttpError(view, request, error)
                fl?.onError()
            }

            else -> super.onReceivedHttpError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            4 -> {
                val uri = request?.url
                if (uri != null) {
                    val fl = target as UrlCallback?
                    if (fl != null) {
                        fl.onUrl(uri)
                    }
                }

                // onUrl only observes the URL. Whether to override is still left to the default.
                super.shouldOverrideUrlLoading(view, request)
            }

            else -> {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, e: SslError) {
        when (kind) {
            4 -> {
                val fl = target as UrlCallback?
                super.onReceivedSslError(view, handler, e)
                fl?.onError()
            }

            else -> super.onReceivedSslError(view, handler, e)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            4 -> {
                val fl = target as UrlCallback?
                super.onReceivedError(view, request, error)
                fl?.onError()
            }

            else -> super.onReceivedError(view, request, error)
        }
    }
}
