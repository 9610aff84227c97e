package animation

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.search.OpenDeeplinkContinuation
import app.search.SearchViewModel
import app.search2.ImportantContactsWidgetDataItemVO
import app.search2.DefaultSearchState
import kotlinx.coroutines.launch
import app.search.OwnerSyncJob
import kotlinx.coroutines.CoroutineScope
import search.dto2.SearchLayer
import search.dto2.SearchParams
import tracking.EventCategory
import tracking.Platform

/**
 * Kinds 22 to 25 of the merged DelegatingFunction: the search view model's onSearchTextChange,
 * onFocusChange, onLayerClick and onContactClick, with the search view model as [receiver].
 */
class SearchScreenFunction(
    val kind: Int,
    val receiver: Any?,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            22 -> {
                val value = p as TextFieldValue
                val viewModel = this.receiver as SearchViewModel
                val trimmedQuery = value.text.trim()
                val searchState = viewModel.searchState
                // A blank query resets the layer to the initial state's layer; otherwise the
                // current layer is kept.
                val layer = (if (trimmedQuery.isBlank()) SearchViewModel.DEFAULT_STATE else searchState.value).layer
                // Any text change resets paging to page 0.
                searchState.value = SearchParams(value, 0, layer)
                // A one-character query updates the state but starts no search and clears nothing.
                if (trimmedQuery.length != 1) {
                    if (trimmedQuery.isBlank()) {
                        viewModel.searchLayerState.value = DefaultSearchState.DEFAULT
                        // A blank query clears the results and cancels any search in progress.
                        viewModel.searchJob?.cancel(null)
                    } else {
                        viewModel.startSearch(searchState.value, false)
                    }
                }
                return Unit
            }
            23 -> {
                val isFocused = p as Boolean
                val viewModel = this.receiver as SearchViewModel
                if (isFocused) {
                    viewModel.analytics.reportEvent(
                        "search_on_tap_search_field",
                        "search",
                        EventCategory,
                        "Тапнули на тектовое поле Поиска",
                        setOf(Platform.ANDROID, Platform.IOS),
                    )
                }
                return Unit
            }
            24 -> {
                val layer = p as SearchLayer
                val viewModel = this.receiver as SearchViewModel
                val searchState = viewModel.searchState
                // Changing the layer keeps the query but returns to the first page.
                searchState.value = searchState.value.copy(page = 0, layer = layer)
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = OwnerSyncJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            25 -> {
                val contact = p as ImportantContactsWidgetDataItemVO
                val viewModel = this.receiver as SearchViewModel
                val login = contact.login
                viewModel.analytics.reportEvent(
                    "often_contact_tapped",
                    "search",
                    EventCategory,
                    "Тапнули на частый контакт",
                    setOf(Platform.ANDROID, Platform.IOS),
                    "login" to login,
                )
                viewModel.viewModelScope.launch(block = OpenDeeplinkContinuation(viewModel, contact))
                return Unit
            }
            else -> throw IllegalArgumentException("No search screen function of kind $kind")
        }
    }
}
