/*
 * Holds a single people search hit. SearchResponsePeopleItemSerializer maps departmentName,
 * clickUrls and isDismissed to snake_case keys.
 */
package search.dto

import kotlinx.serialization.Serializable

@Serializable(with = SearchResponsePeopleItemSerializer::class)
data class SearchResponsePeopleItem(
    val title: String,
    val login: String,
    val url: String,
    val departmentName: String,
    val clickUrls: List<String>,
    val isDismissed: Boolean,
)
