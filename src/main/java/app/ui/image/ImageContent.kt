/*
 * Renders an image source through FilteredImage, passing on the caller's modifier and content
 * scale along with an error placeholder painter.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.bouncer.filter.FilteredImage
import app.image.ImageSource
import app.ui.compose2.ContentRenderer
import app.ui.errors.ErrorUtils
import app.ui.painter.PainterWrapper

class ImageContent(
    private val imageSource: ImageSource,
) : ContentRenderer {

    @Composable
    override fun render(
        modifier: Modifier,
        contentScale: ContentScale,
    ) {
        // A new PainterWrapper around ErrorUtils.placeholder is built on each render call.
        FilteredImage.show(
            source = imageSource,
            modifier = modifier,
            placeHolder = PainterWrapper(ErrorUtils.placeholder()),
            contentScale = contentScale,
        )
    }
}
