/*
 * A suspend function object that builds a deeplink from the configured base URL and the link's
 * login, then emits it through the view model's DeeplinkManager.
 */
package app.search

import android.net.Uri
import app.search2.ImportantContactsWidgetDataItemVO as OpenLinkRequest
import kotlinx.coroutines.CoroutineScope

class OpenDeeplinkContinuation(
    private val viewModel: SearchViewModel,
    private val link: OpenLinkRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse("${viewModel.dispatchers.baseUrl}/${link.login}")
        viewModel.deeplinkManager.emitDeeplink(uri, true)
    }
}
