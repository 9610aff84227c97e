/*
 * Deserialization model for a search result author: a login, a name, and an English name read from
 * the JSON field name_en.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseAtushkaItemAuthor")
data class SearchResponseAtushkaItemAuthor(
    val login: String,
    val name: String,
    @SerialName("name_en")
    val nameEn: String,
)
