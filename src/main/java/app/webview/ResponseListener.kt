package app.webview

/** YTeamWebView hands it the page's response request (bridge request 7), params and token raw. */
fun interface ResponseListener {
    fun handleHeaderResponse(params: String, token: String)
}
