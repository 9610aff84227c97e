package app.webview

import app.model3.OpenUrlPayload

/** YTeamWebView hands it the page's openUrl request (bridge request 2). */
fun interface OpenUrlListener {
    fun handleOpenUrl(payload: OpenUrlPayload)
}
