package app.callbacks

import androidx.lifecycle.viewModelScope
import app.search.SearchResultTapContinuation
import app.search.SearchViewModel
import kotlinx.coroutines.launch
import search.dto2.SearchItem

/**
 * Kind 18 of the merged CallbackDispatcher kept apart (the rest of that class waits on other
 * parts): a tapped search result, handled in the search view model's scope.
 */
class SearchResultTapCallback(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val item = value as SearchItem
        val viewModel = captured as SearchViewModel
        // The search task runs in the view model scope, so it is cancelled when the view
        // model is cleared.
        viewModel.viewModelScope.launch(
            block = SearchResultTapContinuation(item, viewModel),
        )
        return Unit
    }
}
