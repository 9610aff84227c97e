package app.webview

import app.model3.SharePayload

/** YTeamWebView hands it the page's share request (bridge request 10). */
fun interface ShareListener {
    fun handleShare(payload: SharePayload)
}
