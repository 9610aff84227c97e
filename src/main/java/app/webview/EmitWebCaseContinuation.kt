package app.webview

/** YTeamWebView's close listener: the page's close request (bridge request 9). */
fun interface EmitWebCaseContinuation {
    fun closeScreen()
}
