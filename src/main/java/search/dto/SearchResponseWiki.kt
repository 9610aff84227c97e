/*
 * Holds one page of wiki search results and its pagination, handled by
 * SearchResponseWikiSerializer.
 */
package search.dto

import kotlinx.serialization.Serializable

@Serializable(with = SearchResponseWikiSerializer::class)
data class SearchResponseWiki(
    val result: List<SearchResponseWikiItem>,
    val pagination: SearchPagination
)
