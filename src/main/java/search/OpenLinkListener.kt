package search

import app.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the search tab's layer changes: searches the query again, at once, in the layer
 * now chosen (the search view model's current params).
 */
class OpenLinkListener(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startSearch(viewModel.searchState.value, true)
    }
}
