package auth.webview

import android.webkit.WebView
import org.json.JSONObject

/**
 * Answers a call the page made through the bridge. Kind 2 (YTeamWebView.dispatchWebCall, the only
 * caller) posts it once the call is handled: the page gets a 'response' for the call's token, in
 * the form the auth update answers its queued calls (TimerIntervalReporter).
 */
class WebCallRunnable(val view: WebView, val token: String, val kind: Int) : Runnable {
    override fun run() {
        view.evaluateJavascript(
            "window.yteamWebview.call('response', { data: { result: 'ok' } }, ${JSONObject.quote(token)});",
            null,
        )
    }
}
