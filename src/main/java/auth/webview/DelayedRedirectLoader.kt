package auth.webview

import android.net.Uri
import kotlinx.coroutines.delay

/**
 * Opens the given URL, then after a short delay refreshes auth for the return path and loads the result.
 */
class DelayedRedirectLoader(
    private val presenter: BrowserViewModel,
    private val url: String
) {
    suspend operator fun invoke() {
        presenter.openUrl(url)
        // Waits 3000 ms after the first page opens; with no retPath, only that first URL is
        // opened.
        delay(3000)
        val retPath = presenter.retPath ?: return
        // This local url shadows the constructor parameter.
        val url = presenter.authRepository.getAuthorizationUrl(Uri.parse(retPath))
        if (url != null) {
            presenter.loadUrl(url)
        }
    }
}
