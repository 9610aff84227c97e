/*
 * Plain data for one search result row: id, image, main title with a strikeout flag, secondary
 * title, description, layer, token and click handler.
 */
package app.search2

import app.preferences.SearchItemClick as ActionRunner
import app.ui.compose2.SessionInfo as Image
import search.dto2.SearchLayer

data class SearchItemVO(
    val id: String,
    val image: Image,
    val titleMain: String,
    val isTitleMainStrikeout: Boolean,
    val titleSecondary: String,
    val description: String,
    val layer: SearchLayer,
    val token: String,
    val onClick: ActionRunner
)
