/*
 * Draws one search result as a clickable row made of a circular thumbnail and a column of text.
 * The column holds a title line and a genre caption. Tapping the row runs the item's link callback
 * and shows a ripple in the secondary text color.
 */
package app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search2.SearchItem
import app.theme.ThemeDefaults
import app.theme.Typography
import image.Thumbnail

/**
 * Used for both the row height and the thumbnail diameter, so the circular image fills the content
 * height.
 */
val ITEM_SIZE = 40.dp

@Composable
fun ResultCard(item: SearchItem, modifier: Modifier) {
    // Clickable is applied before padding, so the ripple and touch area cover the padding. Height
    // then sizes only the content, so the row is 40dp plus 24dp of vertical padding.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeDefaults.current.textColors.secondary),
                onClick = item.link
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(ITEM_SIZE)
            // The caller's modifier is applied after the item's own layout modifiers
            .composed { modifier },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Thumbnail(item.image, Modifier.clip(CircleShape).size(ITEM_SIZE))
        // Fills the row height so that Arrangement.Center can center the text lines vertically.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, end = 10.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // Bottom alignment keeps the bold title and the regular description on a shared
            // baseline edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                // Measured first in the Row, so the title can claim width before the description.
                Text(
                    item.title,
                    modifier = Modifier.height(20.dp),
                    color = ThemeDefaults.current.textColors.primary,
                    textDecoration = if (item.crossedOut) TextDecoration.LineThrough else null,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodyMediumBoldText
                )
                // Blank descriptions are skipped, so a description of "  " leaves no dangling
                // comma.
                if (!item.genericDescription.isBlank()) {
                    Text(
                        ", ${item.genericDescription}",
                        modifier = Modifier.height(20.dp),
                        color = ThemeDefaults.current.textColors.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.bodyMediumText
                    )
                }
            }
            // The 20dp title row plus this 20dp caption total 40dp, which matches ITEM_SIZE.
            Text(
                item.genreString,
                modifier = Modifier.height(20.dp),
                color = ThemeDefaults.current.textColors.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.captionText
            )
        }
    }
}
