/*
 * Draws a remote image whose request carries an OAuth Authorization header, built from a token
 * fetched asynchronously, and falls back to an icon on error or on missing data.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.StyledRenderer as IconResource
import app.ui.resources.rememberIconPainter
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy
import coil3.request.ImageRequest

class AuthorizedImage(
    val url: String,
    val fallback: IconResource?,
    val valueSource: suspend () -> String?
) : ImageModel {

    @Composable
    override fun render(modifier: Modifier, contentScale: ContentScale) {
        // produceState starts at null and runs valueSource once while this call stays in
        // composition. It has no keys, so a new valueSource does not rerun it.
        val authorization by produceState<String?>(null) { value = valueSource() }

        // Until a non-null token arrives nothing is drawn, not even the placeholder, and a null
        // result leaves the slot empty.
        val value = authorization ?: return

        val context = LocalContext.current

        val request = ImageRequest.Builder(context)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .data(url)
            .httpHeaders(NetworkHeaders.Builder().set("Authorization", "OAuth $value").build())
            .build()

        val fallbackPainter = fallback?.let { rememberIconPainter(it) }

        val placeholderColor = Color(context.getColor(2131099891))

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier,
            placeholder = ColorPainter(placeholderColor),
            error = fallbackPainter,
            fallback = fallbackPainter,
            contentScale = contentScale,
        )

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizedImage) return false

        // Equality, like hashCode, uses only url, so instances with a different fallback or
        // valueSource compare equal.
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
