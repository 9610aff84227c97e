package auth.webview

import android.webkit.ValueCallback

/**
 * Takes the result of a script run by evaluateJavascript. Kind 2 (YTeamWebView.onTouchEvent, the only
 * caller) hands the script's boolean answer, a JSON "true"/"false", to [block].
 */
class JsValueCallback(val kind: Int, val block: (Boolean) -> Unit) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        block(value == "true")
    }
}
