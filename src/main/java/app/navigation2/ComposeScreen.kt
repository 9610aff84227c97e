/*
 * Wraps an ActionBase as a Screen whose identity is that action: equals and hashCode delegate to
 * content, and render hands content.data to HashCombiner.show.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import app.ui.callbacks.ActionBase
import app.collections.ContentLambda
import app.sequence.HashCombiner

class ComposeScreen(
    @JvmField val content: ActionBase
) : Screen() {

    @Composable
    override fun render() {
        HashCombiner.show(0, content.data as ContentLambda?, false)
    }

    override fun toString(): String {
        // The cast throws if objectName is null or not a String.
        return this.content.objectName as String
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeScreen) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

}
