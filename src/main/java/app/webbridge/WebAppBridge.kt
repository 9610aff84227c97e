/*
 * Exposes two methods to WebView JavaScript: one resolves an action name to a BridgeRequestType
 * for a callback, the other returns a config JSON string.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.bridge2.BridgeRequestType
import app.icons.ConfigBuilder

class WebAppBridge(
    private val yTeamConfigRepository: ConfigBuilder,
    private val bridgeActionHandler: (BridgeRequestType, String, String) -> Unit
) {
    @JavascriptInterface
    fun call(action: String, token: String, params: String) {
        // An action matching no wire name is ignored and the handler is not called.
        BridgeRequestType.values().firstOrNull { it.wireName == action }?.let { requestType ->
            bridgeActionHandler(requestType, token, params)
        }
    }

    @JavascriptInterface
    fun getInitialConfig(): String = yTeamConfigRepository.buildConfigJson()
}
