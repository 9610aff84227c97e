/*
 * A SessionInfo that can also give its Painter in composition, which rememberIconPainter reads.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

interface StyledRenderer : SessionInfo {
    @Composable
    fun createPainter(): Painter
}
