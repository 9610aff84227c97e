/*
 * Error content for search: title and description text paired with an integer image value.
 */
package search.dto2

data class SearchError(
    val title: String,
    val description: String,
    val image: Int,
)
