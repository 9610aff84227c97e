/*
 * Fetches an image through Coil's shared loader with an OAuth authorization header and sizes it in
 * device pixels. Rounded corners are applied only when asked for, and the result is returned as a
 * `Bitmap`.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import app.coroutine.AuthSessionManager
import androidx.core.graphics.drawable.toBitmapOrNull
import app.obroto.LocationProvider
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageLoader(
    private val authRepository: AuthSessionManager,
    private val context: Context,
    private val networkSecurityManager: LocationProvider,
) {
    suspend fun loadImage(
        url: String,
        roundness: Float,
        imageWidth: Float,
        imageHeight: Float,
    ): Bitmap? {
        // Sizes are given in dp and converted with the screen density. At density 2.75, a 48 dp
        // width becomes 132 px and a roundness of 8 becomes a 22 px radius, with `toInt`
        // truncating any fraction.
        val density = context.resources.displayMetrics.density
        val radius = roundness * density
        val width = (imageWidth * density).toInt()
        val height = (imageHeight * density).toInt()

        // The token is read when each call runs, so every request carries the current value.
        val accessToken = "OAuth " + authRepository.tokenState.value

        val request = ImageRequest.Builder(context).apply {
            addHeader("Authorization", accessToken)
            data(url)
            // A zero or negative roundness adds no transformation.
            if (radius > 0) {
                transformations(listOf(RoundedCornersTransformation(radius)))
            }
            size(Size(width, height))
        }.build()


        // `refreshSecureState` is awaited before the request executes, and both steps run on the
        // IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            networkSecurityManager.refreshSecureState()
            val imageLoader = Coil.imageLoader(context)
            val result: ImageResult = imageLoader.execute(request)
            result
        }

        // Returns null when the result carries no drawable or the drawable cannot be turned into a
        // bitmap.
        return result.drawable?.toBitmapOrNull()

    }
}
