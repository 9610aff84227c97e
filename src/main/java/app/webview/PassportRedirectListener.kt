package app.webview

/** YTeamWebViewClient tells it that a sign-in page asks to authenticate again. */
fun interface PassportRedirectListener {
    fun onAuthRequired()
}
