/*
 * Holds one page of a layer's search results, with the total match count kept apart from the items
 * on this page.
 */
package search.dto2

data class SearchLayerResults(
    val page: Int,
    val totalCount: Int,
    val items: List<SearchItem>,
)
