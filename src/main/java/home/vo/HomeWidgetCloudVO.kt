/*
 * Immutable data for a home widget item: title and optional description, avatar image, background
 * color, a new-item flag and a tap callback.
 */
package home.vo

import androidx.compose.ui.graphics.Color
import app.ui.compose2.AvatarViewHolder
import app.ui.compose2.TextProvider

internal data class HomeWidgetCloudVO(
    val title: TextProvider,
    val description: TextProvider? = null,
    val imageResource: AvatarViewHolder,
    val backroundColor: Color,
    val hasNew: Boolean,
    val onTap: () -> Unit,
)
