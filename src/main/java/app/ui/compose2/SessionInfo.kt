/*
 * Something drawn in composition into the given modifier, at the given content scale.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

interface SessionInfo {
    @Composable
    fun Render(modifier: Modifier, contentScale: ContentScale)
}
