/*
 * When invoked, emits the stored URL to the model's redirect URL events; a URL with the mobile
 * welcome prefix is emitted a second time.
 */
package app.webview

import kotlinx.coroutines.CoroutineScope

class WelcomeUrlChecker(
    private val viewModel: WebServiceScreen,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.redirectUrlEvents.emit(url)
        if (url.startsWith("https://yandex.ru/welcome/mobile")) viewModel.redirectUrlEvents.emit(url)
    }
}
