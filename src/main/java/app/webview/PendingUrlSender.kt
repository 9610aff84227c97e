/*
 * Emits the stored URL to the screen model's pending URL events whenever this suspend function is
 * invoked.
 */
package app.webview

import kotlinx.coroutines.CoroutineScope

class PendingUrlSender(
    private val viewModel: WebServiceScreen,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pendingUrlEvents.emit(url)
    }
}
