package app.webview

/** YTeamWebView hands it the token of the page's updateAuth request (bridge request 5). */
fun interface UpdateAuthListener {
    fun onAuthToken(token: String)
}
