/*
 * Emits the stored URL to the screen model's login URL events whenever this suspend function is
 * invoked.
 */
package app.webview

import kotlinx.coroutines.CoroutineScope

class PendingLoginSender(
    private val viewModel: WebServiceScreen,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginUrlEvents.emit(url)
    }
}
