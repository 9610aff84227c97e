/*
 * Single issue hit in search results. Every field is non-nullable with no default, so a JSON
 * object missing any of them fails to decode.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseIssuesItem")
data class SearchResponseIssuesItem(
    val url: String,
    val id: String,
    val title: String,
    val created: String,
    val author: SearchResponseIssuesItemAuthor,
    @SerialName("click_urls")
    val clickUrls: List<String>,
)
