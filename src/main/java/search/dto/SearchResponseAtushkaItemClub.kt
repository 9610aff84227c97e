/*
 * Serializable club record from search results, pairing a name with its English form taken from
 * the JSON key name_eng.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseAtushkaItemClub")
data class SearchResponseAtushkaItemClub(
    val name: String,
    @SerialName("name_eng")
    val nameEng: String,
)
