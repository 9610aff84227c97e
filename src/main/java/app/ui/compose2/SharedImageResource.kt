/*
 * Draws a drawable resource in Compose, loading the painter with painterResource during
 * composition. Render and createPainter share that one path, so callers that need only a Painter
 * get the same image.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import resources.DrawableResourceRef

/** A [StyledRenderer] backed by a shared drawable resource. */
public data class SharedImageResource(public val drawableResource: DrawableResourceRef) : StyledRenderer {
    /** The drawable of [resId] (the search results' layer icons). */
    public constructor(resId: Int) : this(DrawableResourceRef(resId))

    @Composable
    override fun Render(modifier: Modifier, contentScale: ContentScale) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(painter = createPainter(), contentDescription = null, modifier = modifier, contentScale = contentScale)
    }

    @Composable
    override fun createPainter(): Painter {
        return painterResource(drawableResource.drawableId)
    }
}
