/*
 * One page of issue search results: the item list plus pagination, which is decoded by the custom
 * SearchPaginationSerializer.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseIssues")
data class SearchResponseIssues(
    val result: List<SearchResponseIssuesItem>,
    @Serializable(with = SearchPaginationSerializer::class)
    val pagination: SearchPagination,
)
