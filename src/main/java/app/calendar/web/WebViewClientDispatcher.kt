/*
 * Routes each overridden WebViewClient callback by the integer kind fixed at construction, and
 * treats the mutable target as the object that kind works on. Kind 0 delegates to
 * CalendarPageClient. Kind 1 drives an AuthWebDialog's spinner, visibility, redirect parsing and
 * errors. Kind 2 watches for a return URL and hands the page's cookies to a view model, kind 3
 * delegates to YTeamNewWindowClient, and kind 4 forwards URLs and failures to a UrlCallback. A
 * callback that a kind does not handle falls through to the base WebViewClient behaviour, and a
 * target that does not match the type its kind casts to makes the cast throw.
 */
package app.calendar.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.viewModelScope

import app.logging.PassportLog
import app.almevo.UrlCallback

import com.facebook.FacebookDialogException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.s_2

import fbdialog.AuthWebDialog
import fbdialog.TextChecks

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.yandex.team.app.clean.webview.ui.YTeamWebView

import saml.ResultConverter

import tasks.ViewTask
import app.almevo.YTeamNewWindowClient

/**
 * One client for several web views; [kind] selects the behaviour and [target] is the object it works on.
 * Kind 0 (the calendar web view's page) stands in CalendarPageClient.
 */
class WebViewClientDispatcher(
    val kind: Int,
    var target: Any?,
) : WebViewClient() {

    /**
     * With no arguments the client is kind 4 with a null target, so its UrlCallback calls are
     * skipped until target is assigned, and loading and errors keep the base behaviour.
     */
    constructor() : this(4, null)

    /**
     * Only kind 0 can supply its own response; every other kind returns the base result, which is
     * null, so the WebView loads the request itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return when (kind) {
            0 -> CalendarPageClient(kind, target).shouldInterceptRequest(view, request)

            else -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        when (kind) {
            0 -> CalendarPageClient(kind, target).onPageStarted(view, url, bitmap)

            // Kind 1 shows the dialog's spinner when a page starts loading, but only while the
            // dialog is not detached and the spinner exists.
            1 -> {
                s_2.a
                super.onPageStarted(view, url, bitmap)
                val dialog = target as AuthWebDialog
                if (!dialog.isDetached) {
                    val dialog2 = dialog.spinner
                    if (dialog2 != null) {
                        dialog2.show()
                    }
                }
            }

            else -> super.onPageStarted(view, url, bitmap)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        when (kind) {
            0 -> CalendarPageClient(kind, target).onPageFinished(view, url)

            // Kind 1 reverses onPageStarted: it dismisses the spinner, makes the content
            // background transparent (color 0), makes the web view and close button visible (0 is
            // View.VISIBLE), and marks the page finished. Only the spinner step checks isDetached;
            // the other steps run even on a detached dialog.
            1 -> {
                super.onPageFinished(view, url)
                val v2 = target as AuthWebDialog
                if (!v2.isDetached) {
                    val dialog = v2.spinner
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }
                val view2 = v2.contentView
                if (view2 != null) {
                    view2.setBackgroundColor(0)
                }
                val webView = v2.webView
                if (webView != null) {
                    webView.setVisibility(0)
                }
                val imageView = v2.closeButton
                if (imageView != null) {
                    imageView.setVisibility(0)
                }
                v2.isPageFinished = true
            }

            // Kind 2 acts only when the finished URL equals the return URL that
            // ResultConverter.returnUrl derives from the fragment; a null url or any other page
            // gets only the base handling.
            2 -> {
                super.onPageFinished(view, url)
                if (url != null) {
                    val fragment = target as com.yandex.passport.internal.ui.domik.samlsso.i_2
                    val n = ResultConverter.returnUrl(fragment.Z())
                    if (url == n) {
                        val viewModel = fragment.o0 as com.yandex.passport.internal.ui.domik.samlsso.l_2
                        val loginProperties = viewModel.m.toString()
                        // The cookie manager is flushed before the cookies for the view model's
                        // URL string are read. A null result is only logged, so in that case
                        // nothing is launched.
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.flush()
                        val cookie = cookieManager.getCookie(loginProperties)
                        if (cookie == null) {
                            if (PassportLog.logger.isEnabled()) {
                                PassportLog.logTagged(5, null, 8, "Cookies parse error, url: $url")
                            }
                        } else {
                            val environment = viewModel.i.d.a
                            // The cookie string is wrapped with the environment and a fixed
                            // origin, and the resulting block runs in viewModelScope, so it
                            // outlives this callback but is cancelled when the view model is
                            // cleared.
                            val cookieEntity = com.yandex.passport.internal.entities.f_2(
                                environment, null, null, "https://yandex.ru/", cookie,
                            )
                            val track = viewModel.n
                            viewModel.c.h(true)
                            @Suppress("UNCHECKED_CAST")
                            val loginBlock = com.yandex.passport.internal.ui.domik.samlsso.k(
                                viewModel, cookieEntity, track, null,
                            ) as suspend CoroutineScope.() -> Unit
                            viewModel.viewModelScope.launch(block = loginBlock)
                        }
                    }
                }
            }

            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, error: WebResourceResponse?) {
        when (kind) {
            // Kind 4 reports every HTTP error response to the callback after the base handling,
            // including responses for subresources, since this callback fires for any request; a
            // null target makes it a no-op.
            4 -> {
                val fl = target as UrlCallback?
                super.onReceivedHttpError(view, request, error)
                fl?.onError()
            }

            else -> super.onReceivedHttpError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            // Kind 4 passes each navigated URI to the callback but still returns the base result,
            // false, so the WebView goes on loading the page itself.
            4 -> {
                val uri = request?.url
                if (uri != null) {
                    val fl = target as UrlCallback?
                    if (fl != null) {
                        fl.onUrl(uri)
                    }
                }

                super.shouldOverrideUrlLoading(view, request)
            }

            0 -> CalendarPageClient(kind, target).shouldOverrideUrlLoading(view, request)

            // Kept apart word for word: app.almevo.YTeamNewWindowClient.
            3 -> YTeamNewWindowClient(target).shouldOverrideUrlLoading(view, request)

            else -> {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, e: SslError) {
        when (kind) {
            // Kind 1 never proceeds past a certificate error: the handler is cancelled and the
            // dialog receives a FacebookDialogException with code -11.
            1 -> {
                super.onReceivedSslError(view, handler, e)
                handler.cancel()
                val facebookException = FacebookDialogException(null, -11, null)
                val v2 = target as AuthWebDialog
                v2.sendError(facebookException)
            }

            // Kind 4 lets the base class handle the SSL error, which cancels the load, and then
            // tells the callback that loading failed.
            4 -> {
                val fl = target as UrlCallback?
                super.onReceivedSslError(view, handler, e)
                fl?.onError()
            }

            else -> super.onReceivedSslError(view, handler, e)
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        when (kind) {
            0 -> CalendarPageClient(kind, target).onPageCommitVisible(view, url)

            else -> super.onPageCommitVisible(view, url)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            // Kind 4 reports resource load errors from this overload; kind 1 handles errors in the
            // older overload further down.
            4 -> {
                val fl = target as UrlCallback?
                super.onReceivedError(view, request, error)
                fl?.onError()
            }

            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (kind) {
            // Kind 1 returns true, so the WebView does not load the URL, except for dialog paths,
            // URLs containing "touch", or external URLs that no app can open. The regex allows an
            // optional version segment: /dialog/oauth and /v2.3/dialog/oauth match, while
            // /v2/dialog/x does not.
            1 -> {
                s_2.a
                val parsed: Uri = Uri.parse(url)
                val startsWithGraphApi = parsed.path?.let { Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", it) } ?: false
                val v2 = target as AuthWebDialog
                if (!url.startsWith(v2.redirectUrl)) {
                    if (url.startsWith("fbconnect://cancel")) {
                        v2.cancel()
                    } else if (startsWithGraphApi || url.contains("touch")) {
                        return false
                    } else {
                        // Any other URL goes to an ACTION_VIEW activity; when no activity can
                        // handle it, returning false lets this WebView load it instead.
                        try {
                            v2.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            return false
                        }
                    }
                } else {
                    // A URL that starts with the redirect URL ends the flow, and its parameters
                    // decide between success, cancel and error.
                    val values: Bundle = v2.parseResponseUri(url)
                    // The error type and the message each fall back through alternate keys, and
                    // the first non-null value wins.
                    var str: String? = values.getString("error")
                    if (str == null) {
                        str = values.getString("error_type")
                    }
                    var str2: String? = values.getString("error_msg")
                    if (str2 == null) {
                        str2 = values.getString("error_message")
                    }
                    if (str2 == null) {
                        str2 = values.getString("error_description")
                    }
                    val errorString = values.getString("error_code")
                    // A missing, empty or non-numeric error_code becomes -1, so "abc" gives -1,
                    // and the check below reads -1 as no code at all.
                    val errorCode: Int = if (errorString != null && !TextChecks.isNullOrEmpty(errorString)) {
                        try {
                            Integer.parseInt(errorString)
                        } catch (e: NumberFormatException) {
                            -1
                        }
                    } else {
                        -1
                    }
                    // Any of a type, a message or a code marks an error. A type of access_denied
                    // or OAuthAccessDeniedException cancels the dialog, and so does code 4201.
                    // Anything else is sent as a FacebookServiceException with the code, type and
                    // message. For example, error_code=4201 with no type cancels, while
                    // error_code=100 sends an error.
                    if (!(TextChecks.isNullOrEmpty(str) && TextChecks.isNullOrEmpty(str2) && errorCode == -1)) {
                        if (str == null || !(str == "access_denied" || str == "OAuthAccessDeniedException")) {
                            if (errorCode == 4201) {
                                v2.cancel()
                            } else {
                                val facebookRequestError = FacebookRequestError(errorCode, str, str2)
                                val facebookException = FacebookServiceException(facebookRequestError, str2)
                                v2.sendError(facebookException)
                            }
                        } else {
                            v2.cancel()
                        }
                    } else {
                        // With no error, the listener gets the parameters once. listenerCalled
                        // stops a second redirect from reporting again, and dismiss runs only with
                        // that first report.
                        val listener = v2.listener
                        if (listener != null && !v2.listenerCalled) {
                            v2.listenerCalled = true
                            listener.onResult(values, null)
                            v2.dismiss()
                        }
                    }
                }
                // Every redirect, cancel and started activity above ends here, so the WebView does
                // not load those URLs.
                true
            }

            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            // Kind 1 turns this overload's description, code and failing URL into a
            // FacebookDialogException and sends it to the dialog.
            1 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val facebookException = FacebookDialogException(description, errorCode, failingUrl)
                val v2 = target as AuthWebDialog
                v2.sendError(facebookException)
            }

            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
