/*
 * Holds one search hit: main and secondary titles, whether the main title is struck out, a
 * description, its layer, and a nullable click URL alongside the required url.
 */
package search.dto2

data class SearchItem(
    val id: String,
    val titleMain: String,
    val isTitleMainStrikeout: Boolean,
    val titleSecondary: String,
    val description: String,
    val layer: SearchLayer,
    val clickUrl: String?,
    val url: String,
    val hidden: String
)
