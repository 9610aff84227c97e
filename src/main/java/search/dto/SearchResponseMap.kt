/*
 * Page of map search results plus pagination decoded by SearchPaginationSerializer, with the same
 * shape as the issues response.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseMap")
data class SearchResponseMap(
    val result: List<SearchResponseMapItem>,
    @Serializable(with = SearchPaginationSerializer::class)
    val pagination: SearchPagination,
)
