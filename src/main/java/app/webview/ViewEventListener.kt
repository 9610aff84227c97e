package app.webview

/** YTeamWebViewClient's page events: an auth guard page, a link to another host, load start and end. */
interface ViewEventListener {
    fun onAuthGuard(url: String)
    fun onExternalUrl(url: String)
    fun onPageLoading()
    fun onPageLoaded()
}
