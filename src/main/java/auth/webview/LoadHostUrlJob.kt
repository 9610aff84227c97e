package auth.webview

// Resolves the service host and loads its https URL
suspend fun WebViewViewModel.loadHostUrl() {
    val currentZone = screen.slug
    val hostName = getServiceTitle(currentZone)
    val path = screen.initialPath
    // The suffix is appended as is, so it has to start with a slash.
    loadUrl("https://$hostName$path")
}
