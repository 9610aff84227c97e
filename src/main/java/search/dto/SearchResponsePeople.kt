/*
 * Holds one page of people search results and its pagination, handled by
 * SearchResponsePeopleSerializer.
 */
package search.dto

import kotlinx.serialization.Serializable

@Serializable(with = SearchResponsePeopleSerializer::class)
data class SearchResponsePeople(
    val result: List<SearchResponsePeopleItem>,
    val pagination: SearchPagination
)
