/*
 * A suspend function object run when a search result is tapped. It reports the click URL only if
 * the result has one. It then sends a search_result_tapped analytics event carrying the result id
 * and layer key. Last, it emits the result URL as a deeplink.
 */
package app.search

import tracking.EventCategory
import tracking.Platform
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import search.dto2.SearchItem

class SearchResultTapContinuation(
    private val result: SearchItem,
    private val viewModel: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        result.clickUrl?.let {
            viewModel.searchRepository.reportClick(it)
        }
        viewModel.analytics.reportEvent(
            "search_result_tapped",
            "search",
            EventCategory,
            "Тапнули на результат поиска",
            setOf(Platform.ANDROID, Platform.IOS),
            *arrayOf(
                "id" to result.id,
                "layer" to result.layer.key
            )
        )

        val uri = Uri.parse(result.url)
        viewModel.deeplinkManager.emitDeeplink(uri, true)
    }
}
