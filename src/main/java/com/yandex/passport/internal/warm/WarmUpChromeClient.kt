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

// Mode 0 serves the warm-up activity, mode 1 serves a YTeamWebView.
class WarmUpChromeClient : WebChromeClient {
    /**
     * Chosen by the constructor and never changed; every override branches on it, and arg1, arg2
     * and host are cast to the types that mode put there.
     */
    val mode: kotlin.Int
    /**
     * In mode 0 this holds the Handler; in mode 1 it holds the view shown full screen, or null
     * while none is shown.
     */
    var arg1: Any? = null
    /**
     * In mode 0 this holds the runnable posted on the Handler; in mode 1 it holds the callback of
     * the full-screen view.
     */
    var arg2: Any? = null
    val host: KeyEvent.Callback

    constructor(view: YTeamWebView) {
        mode = 1
        this.host = view
    }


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
                // At full progress the pending runnable is removed before the finish event is
                // reported and the WebView destroyed, so that runnable cannot run after teardown.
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
                super.onProgressChanged(view, progress)
            }
        }
    }

    override fun onConsoleMessage(message: ConsoleMessage?): kotlin.Boolean {
        when (mode) {
            1 -> {
                if (message != null) {
                    val ywWebView = host as YTeamWebView
                    val appLogRepository: NetworkModule = ywWebView.appLogRepository
                    // An empty serviceID adds no prefix; for example, a serviceID of "mail" gives
                    // "[MAIL]". Locale.ROOT keeps the upper-casing the same on every device
                    // locale.
                    val serviceString =
                        if (ywWebView.serviceID.isEmpty()) "" else "[" + ywWebView.serviceID
                            .uppercase(
                                Locale.ROOT
                            ) + "]"
                    val fullMessage = KeyFactory2.join(
                        serviceString, " ", message.message()
                    )

                    val messageLevelFormatter: CommonSpinnerFactory = ywWebView.messageLevelFormatter
                    val messageLevel = message.messageLevel()
                    // The when has no else branch, so each MessageLevel maps to exactly one
                    // console log level.
                    val logLevel = when (messageLevel) {
                        ConsoleMessage.MessageLevel.TIP -> LogEntryLevel.CONSOLE_INFO
                        ConsoleMessage.MessageLevel.DEBUG -> LogEntryLevel.CONSOLE_DEBUG
                        ConsoleMessage.MessageLevel.WARNING -> LogEntryLevel.CONSOLE_WARN
                        ConsoleMessage.MessageLevel.LOG -> LogEntryLevel.CONSOLE_LOG
                        ConsoleMessage.MessageLevel.ERROR -> LogEntryLevel.CONSOLE_ERROR
                    }

                    val logger = appLogRepository.appLogDiskDataSource
                    logger.saveLog(fullMessage, logLevel)
                }

                // The message is still handed to the base class after logging, so its return value
                // is what the caller gets.
                return super.onConsoleMessage(message)
            }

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
            1 -> {
                // This throws if view is null; if message is null the cast of its obj throws too,
                // before sendToTarget is reached.
                val newWebView = WebView(view?.context!!)
                // The new window gets its own client, built from the same host view, and is handed
                // back through the transport in the message.
                newWebView.setWebViewClient(
                    WebViewClientDispatcher(3, host as YTeamWebView)
                )
                val res = message?.obj
                val transport = res as WebView.WebViewTransport
                transport.setWebView(newWebView)
                message?.sendToTarget()
                // Returning true tells WebView that a window was supplied.
                return true
            }

            else -> return super.onCreateWindow(view, isDialog, userGesture, message)
        }
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        when (mode) {
            1 -> {
                // When a view is already shown full screen, a second request hides the current one
                // and does not show the new view.
                if (arg1 as View? != null) {
                    onHideCustomView()
                    return
                }
                arg1 = view
                arg2 = callback

                // The view and callback are stored even when there is no page action, so a later
                // hide still calls back into WebView.
                val action: PageLoadAction? = (host as YTeamWebView).webChromeClientListener
                if (action != null) {
                    val viewModel: WebViewViewModel =
                        (action as GetGapInfoContinuation).viewModel as WebViewViewModel
                    val manager: ConfigRepository = viewModel.fullscreenVideoManager
                    manager.showCustomView.tryEmit(view)
                }
            }

            else -> {
                super.onShowCustomView(view, callback)
            }
        }
    }


    override fun onHideCustomView() {
        when (mode) {
            1 -> {
                val res = arg1 as View?
                if (res != null) {
                    val action: PageLoadAction? = (host as YTeamWebView).webChromeClientListener
                    if (action != null) {
                        val viewModel: WebViewViewModel =
                            (action as GetGapInfoContinuation).viewModel as WebViewViewModel
                        val manager: ConfigRepository = viewModel.fullscreenVideoManager
                        manager.hideCustomView.tryEmit(res)
                    }
                }
                // State is cleared and the callback notified even when no view was stored, so the
                // method can be called more than once.
                arg1 = null
                val callback = arg2 as WebChromeClient.CustomViewCallback?
                callback?.onCustomViewHidden()
                arg2 = null
            }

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
            1 -> {
                // Returns true even when no callback is set, so WebView treats the chooser as
                // taken and its filePathCallback stays with the host.
                val invoke = (host as YTeamWebView).openFileListener
                invoke?.invoke(filePathCallback)
                return true
            }

            else -> return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
}
