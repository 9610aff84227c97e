/*
 * Holds a context menu item's settings. When invoked with colors, it reads the label during
 * composition and renders the item through ContextMenuItem.
 */
package app.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class LabeledComposable(
    private val label: @Composable () -> String,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val content: (@Composable (Color) -> Unit)?,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(colors: ContextMenuColors) {
        val label = label()
        // A label that is empty or only whitespace throws IllegalStateException during
        // composition.
        if (label.isBlank()) error("Label must not be blank")
        ContextMenuItem(
            label,
            enabled,
            colors,
            modifier,
            content,
            onClick,
        )
    }
}
