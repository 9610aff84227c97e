package chrome

import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.almevo.YTeamNewWindowClient
import app.metrica.NetworkModule
import app.di3.KeyFactory2
import app.console.Logger as CommonSpinnerFactory
import app.logs.LogType as LogEntryLevel
import app.webview.WebChromeClientListener as PageLoadAction
import app.share.ConfigRepository
import auth.webview.WebViewViewModel
import chrome.WebChromeListener as GetGapInfoContinuation
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import java.util.Locale

/**
 * YTeamWebView's chrome client: mode 1 of the SDK's merged
 * com.yandex.passport.internal.warm.WarmUpChromeClient, kept apart word for word (that class's mode 0
 * serves the SDK's warm-up activity, which is not in the build); its mode-1 branches call this.
 * The page's console goes to the app's log, a new window gets a client of its own, a full-screen
 * video goes to the screen model's full-screen manager, and the file chooser to the view's listener.
 */
class YTeamWebChromeClient(view: YTeamWebView) : WebChromeClient() {
    /** The view shown full screen, or null while none is shown. */
    var arg1: Any? = null
    /** The callback of the full-screen view. */
    var arg2: Any? = null
    val host: YTeamWebView = view

    override fun onConsoleMessage(message: ConsoleMessage?): kotlin.Boolean {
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

    override fun onCreateWindow(
        view: WebView?,
        isDialog: kotlin.Boolean,
        userGesture: kotlin.Boolean,
        message: Message?
    ): kotlin.Boolean {
        // This throws if view is null; if message is null the cast of its obj throws too,
        // before sendToTarget is reached.
        val newWebView = WebView(view?.context!!)
        // The new window gets its own client, built from the same host view, and is handed
        // back through the transport in the message.
        newWebView.setWebViewClient(
            YTeamNewWindowClient(host as YTeamWebView)
        )
        val res = message?.obj
        val transport = res as WebView.WebViewTransport
        transport.setWebView(newWebView)
        message?.sendToTarget()
        // Returning true tells WebView that a window was supplied.
        return true
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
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

    override fun onHideCustomView() {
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

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): kotlin.Boolean {
        // Returns true even when no callback is set, so WebView treats the chooser as
        // taken and its filePathCallback stays with the host.
        val invoke = (host as YTeamWebView).openFileListener
        invoke?.invoke(filePathCallback)
        return true
    }
}
