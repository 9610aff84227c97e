package app.preferences

import search.dto2.SearchItem

/**
 * Tag 19 of the merged ActionRunner kept apart (the rest of that class waits on other parts): a
 * search result row's click, handing its result to the handler in [file].
 */
class SearchItemClick(val tag: Int, val file: Any, val output: Any) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (file as Function1<SearchItem, Unit>).invoke(output as SearchItem)
}
