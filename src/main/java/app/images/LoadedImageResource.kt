package app.images

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.compose2.SessionInfo
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest

/** A remote image fetched with the user's OAuth token (avatars of the search results). */
data class LoadedImageResource(val request: ImageRequest) : SessionInfo {
    @Composable
    override fun Render(modifier: Modifier, contentScale: ContentScale) {
        AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}

/** The image at [url], requested with the header "Authorization: OAuth [token]". */
fun loadedImageResource(context: Context, url: String, token: String): SessionInfo = LoadedImageResource(
    ImageRequest.Builder(context)
        .data(url)
        .httpHeaders(NetworkHeaders.Builder().set("Authorization", "OAuth $token").build())
        .build(),
)
