/*
 * Adapts one WebChromeClient to two callers, chosen by constructor. The YTeamWebView constructor
 * sets mode 1 and creates a delegate client, which receives the console, window, custom view and
 * file chooser callbacks; progress still goes only to the base class. The handler constructor sets
 * mode 0 and keeps the handler, runnable and activity. On full page progress it cancels the
 * runnable, reports an activity finish event and destroys the WebView, while every other callback
 * falls through to WebChromeClient.
 */
package com.yandex.passport.internal.warm

import app.calendar.web.WebViewClientDispatcher
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import java.lang.Runnable as B_2
import com.yandex.passport.internal.report.ActivityFinishEvent
import chrome.WebChromeListener as GetGapInfoContinuation
import app.metrica.NetworkModule
import app.logging.PassportLog
import app.di3.KeyFactory2
import app.console.Logger as CommonSpinnerFactory
import app.logs.LogType as LogEntryLevel
import app.webview.WebChromeClientListener as PageLoadAction
import app.share.ConfigRepository
import auth.webview.WebViewViewModel
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import java.util.Locale
import chrome.YTeamWebChromeClient

// Mode 0 serves the warm-up activity, mode 1 serves a YTeamWebView.
class WarmUpChromeClient : WebChromeClient {
    /**
     * Set only by the constructors, so it is always 0 or 1; each override branches on it.
     */
    val mode: kotlin.Int
    /**
     * In mode 0 this holds the Handler, and arg2 holds the Runnable posted on it; both stay null
     * in mode 1.
     */
    var arg1: Any? = null
    var arg2: Any? = null
    /**
     * The YTeamWebView in mode 1 or the WarmUpWebViewActivity in mode 0; mode 0 casts it back to
     * the activity to reach its reporter.
     */
    val host: KeyEvent.Callback

    /** Mode 1's client (kept apart, chrome.YTeamWebChromeClient); its branches call it. */
    private var kept: YTeamWebChromeClient? = null

    /**
     * Leaves arg1 and arg2 null; mode 1 never reaches the casts that read them in
     * onProgressChanged.
     */
    constructor(view: YTeamWebView) {
        mode = 1
        this.host = view
        kept = YTeamWebChromeClient(view)
    }


    /**
     * Leaves kept null, so the kept!! calls are reached only from mode 1 branches.
     */
    constructor(handler: Handler, runnable: B_2, activity: WarmUpWebViewActivity) {
        this.mode = 0
        arg1 = handler
        arg2 = runnable
        host = activity
    }

    override fun onProgressChanged(view: WebView, progress: kotlin.Int) {

        when (mode) {
            0 -> {
                super.onProgressChanged(view, progress)

                if (PassportLog.logger.isEnabled()) {
                    PassportLog.print(2, null, 8, "onProgress load url: " + progress)
                }
                // Intermediate values only log. At exactly 100 the pending runnable is removed
                // from the handler before the event is reported and the WebView is torn down.
                if (progress == 100) {
                    if (PassportLog.logger.isEnabled()) {
                        PassportLog.print(2, null, 8, "WebView onDestroy")
                    }
                    (arg1 as Handler).removeCallbacks(arg2 as B_2)
                    val reporter = (host as WarmUpWebViewActivity).reporter
                    reporter.report(ActivityFinishEvent.INSTANCE)
                    view.destroy()
                }
            }

            else -> {
                // Mode 1 does not forward progress to kept.
                super.onProgressChanged(view, progress)
            }
        }
    }

    override fun onConsoleMessage(message: ConsoleMessage?): kotlin.Boolean {
        when (mode) {
            1 -> return kept!!.onConsoleMessage(message)
            else -> return super.onConsoleMessage(message)
        }
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: kotlin.Boolean,
        userGesture: kotlin.Boolean,
        message: Message?
    ): kotlin.Boolean {
        when (mode) {
            1 -> return kept!!.onCreateWindow(view, isDialog, userGesture, message)
            else -> return super.onCreateWindow(view, isDialog, userGesture, message)
        }
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        when (mode) {
            1 -> kept!!.onShowCustomView(view, callback)
            else -> {
                super.onShowCustomView(view, callback)
            }
        }
    }


    override fun onHideCustomView() {
        when (mode) {
            1 -> kept!!.onHideCustomView()
            else -> {
                super.onHideCustomView()
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): kotlin.Boolean {
        when (mode) {
            1 -> return kept!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            else -> return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
}
