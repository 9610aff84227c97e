package com.yandex.passport.sloth.ui

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.yandex.passport.sloth.command.CommandHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the engine's web view exposes to the page: the page sends each command as JSON text to
 * [WebAmJsInterface.request]; the command handler runs it and the reply goes back to the page as a
 * message event (window.postMessage with the reply's JSON).
 */
internal class SlothJsApi(
    private val webView: WebView,
    private val commandHandler: CommandHandler,
    private val scope: CoroutineScope,
) {
    val jsInterface = WebAmJsInterface()

    fun attach() = webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME)

    inner class WebAmJsInterface {

        /** Called by the page (on a web view thread): the command runs in the session's scope. */
        @JavascriptInterface
        fun request(message: String?) {
            scope.launch { processRequestCoroutine(this@WebAmJsInterface, message) }
        }

        suspend fun processRequest(request: String) {
            val reply = commandHandler.handle(request) ?: return
            // The web view is touched on its own (main) thread only.
            withContext(Dispatchers.Main) { webView.evaluateJavascript("window.postMessage($reply, '*')", null) }
        }
    }

    companion object {
        const val JS_INTERFACE_NAME = "WebAmJsInterface"
    }
}
