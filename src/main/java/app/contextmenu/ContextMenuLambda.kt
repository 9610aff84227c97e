/*
 * Captures the arguments of a context menu call so it can run later as a parameterless composable.
 * It forwards them unchanged to ViewFactory.ContextMenu.
 */
package app.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.callbacks.ViewFactory

internal class ContextMenuLambda(
    private val state: ContextMenuState,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val content: ContextMenuScope.() -> Unit,
) {
    @Composable
    operator fun invoke() = ViewFactory.ContextMenu(state, onDismiss, modifier, content)
}
