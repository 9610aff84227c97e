/*
 * Waits 300 ms, then reopens the current screen if the token is cached.
 */
package auth.webview

import kotlinx.coroutines.delay

suspend fun WebViewViewModel.clearIfCached(token: String) {
    delay(300)
    val cached = mobileTokensRepository.cache.get(token)
    if (cached != null) {
        openCurrentScreen()
    }
}
