package app.webview

import app.model3.SetHeaderPayload

/** YTeamWebView hands it the page's setHeader request (bridge request 8). */
fun interface SetHeaderListener {
    fun applyState(payload: SetHeaderPayload)
}
