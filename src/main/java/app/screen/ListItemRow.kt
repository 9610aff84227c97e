/*
 * Adds one lazy grid cell for each GapListItem. Each cell is a rounded, tappable card that shows
 * the item's icon above its one-line title. The card color is chosen once per call from the
 * highlighted flag, and a tap calls that item's own onClick.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.norvalio.GapListItem
import app.theme.LocalColors
import app.theme.Typography

/**
 * Must be called from a lazy grid's content builder; highlighted applies to every item added by
 * this call, not to single items.
 */
fun LazyGridScope.ListItemRow(
    items: List<GapListItem>,
    highlighted: Boolean,
) {
    // No key is passed, so each item's remembered state follows its position in the list rather
    // than the item itself.
    items(items) { item ->
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed = interactionSource.collectIsPressedAsState().value

        val scaleModifier = Modifier.scale(1f)

        val color = if (highlighted) {
            LocalColors.current.secondaryColors.tertiary
        } else {
            LocalColors.current.secondaryColors.primary
        }

        // Clip comes before background and clickable, so the fill and the touch ripple both follow
        // the 20dp rounded shape; padding comes last, so the whole card, padding included, takes
        // taps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20.dp))
                .background(color)
                .then(scaleModifier)
                .clickable { item.onClick() }
                .padding(16.dp)
        ) {
            // The icon is fixed at 32dp with 36dp of space below it, and ContentScale.Fit keeps it
            // inside that box without cropping.
            item.icon.Content(
                Modifier.padding(bottom = 36.dp).size(32.dp),
                ContentScale.Fit
            )

            // A long title is cut to one line and ends with an ellipsis.
            Text(
                text = item.title.asString(),
                color = LocalColors.current.textColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.bodyLargeMediumText
            )
        }
    }
}
