package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** An image a screen state carries (AuthorizedImage: a picture loaded from a URL with the session's token). */
interface ImageModel {
    @Composable
    fun render(modifier: Modifier, contentScale: ContentScale)
}
