package app.sync2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 7 of the merged EventCollector kept apart (the rest of that class waits on other parts):
 * the search tab tapped again puts the cursor at the end of the query and focuses the field.
 */
class SearchFocusCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val vm = target as SearchViewModel
        val holder = vm.searchState
        val current = holder.value
        val text = current.query.text
        val length = text.length
        // Keeps the query text and moves the cursor to its end. For example, "cat" becomes
        // a collapsed selection at 3.
        holder.value = current.copy(
            query = TextFieldValue(text, TextRange(length, length)),
        )
        vm.scrollState.requestFocus()
    }
}
