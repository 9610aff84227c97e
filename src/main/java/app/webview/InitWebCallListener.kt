package app.webview

import app.model3.InitWebCallApiPayload

/** YTeamWebView hands it the page's initWebCallApi request (bridge request 0). */
fun interface InitWebCallListener {
    fun initializeScreen(payload: InitWebCallApiPayload)
}
