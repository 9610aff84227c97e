package app.sequence

import androidx.compose.runtime.Composable
import app.collections.ContentLambda

/** Shows a compose destination's content (ComposeScreen.render); no content shows nothing. */
object HashCombiner {
    @Composable
    fun show(flags: Int, content: ContentLambda?, flag: Boolean) {
        content?.invoke()
    }
}
