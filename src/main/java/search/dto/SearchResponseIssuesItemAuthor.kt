/*
 * Issue author in search responses. Only the name field is modeled, and it must be present.
 */
package search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.yandex.team.app.clean.features.search.data.dto.SearchResponseIssuesItemAuthor")
data class SearchResponseIssuesItemAuthor(
    val name: String,
)
