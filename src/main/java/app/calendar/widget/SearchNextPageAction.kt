package app.calendar.widget

import androidx.lifecycle.viewModelScope
import app.search.OwnerRefreshJob
import app.search.SearchViewModel
import app.search2.FailedSearchState
import app.search2.FailedSearchState as LoadedSearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 12 of the merged ActionDispatcher kept apart (the rest of that class waits on other parts):
 * the search view model's onScrolledToTheEnd, which asks for the next page while the results shown
 * are fewer than the total.
 */
class SearchNextPageAction(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val searchViewModel = receiver as SearchViewModel

        if (searchViewModel.searchLayerState.value is LoadedSearchState) {
            val results = (searchViewModel.searchLayerState.value as FailedSearchState).results

            if (results != null) {
                val size = results.items.size
                // More results are available than loaded so far: request the next page
                if (results.totalCount > size) {
                    // The page is advanced before the launch, so the search reads the
                    // new params. Example: total 45, 20 items loaded, page 1 gives page 2.
                    searchViewModel.searchState.value = searchViewModel.searchState.value.copy(page = results.page + 1)
                    @Suppress("UNCHECKED_CAST")
                    searchViewModel.viewModelScope.launch(block = OwnerRefreshJob(searchViewModel, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
        return Unit
    }
}
