package app.searchui

import androidx.compose.ui.text.input.TextFieldValue
import animation.SearchScreenFunction
import app.calendar.widget.SearchNextPageAction
import app.search2.ImportantContactsWidgetDataItemVO
import search.dto2.SearchLayer

/**
 * What the search screen's content calls on its view model (the method references of the merged
 * UI helpers' search screen: onSearchTextChange, onFocusChange, onLayerClick, onContactClick,
 * onScrolledToTheEnd); their bodies are the merged DelegatingFunction's kinds 22 to 25 and
 * ActionDispatcher's kind 12.
 */
interface SearchScreenActions {
    fun onSearchTextChange(value: TextFieldValue) {
        SearchScreenFunction(22, this).invoke(value)
    }

    fun onFocusChange(isFocused: Boolean) {
        SearchScreenFunction(23, this).invoke(isFocused)
    }

    fun onLayerClick(layer: SearchLayer) {
        SearchScreenFunction(24, this).invoke(layer)
    }

    fun onContactClick(contact: ImportantContactsWidgetDataItemVO) {
        SearchScreenFunction(25, this).invoke(contact)
    }

    fun onScrolledToTheEnd() {
        SearchNextPageAction(12, this).invoke()
    }
}
