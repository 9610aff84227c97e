/*
 * Loads the endpoint's authorization URL; loads nothing when the repository returns null.
 */
package auth.webview

import android.net.Uri

suspend fun WebViewViewModel.resolveAndLoad(endpoint: String) {
    val parsed = Uri.parse(endpoint)

    authUrlRepository.getAuthorizationUrl(parsed)?.let { finalUrl ->
        loadUrl(finalUrl)
    }
}
