package auth.webview

import kotlinx.coroutines.delay

/**
 * Clears the status after a short delay.
 */
class DelayedResetHandler(
    private val presenter: BrowserViewModel
) {
    suspend operator fun invoke() {
        // The delay can be cancelled, and a cancelled reset leaves the status unchanged.
        delay(500)
        presenter._status.value = null
    }
}
