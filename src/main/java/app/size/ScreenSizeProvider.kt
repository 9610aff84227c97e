/*
 * Returns a square Size whose sides both equal the longer screen edge in pixels, so portrait and
 * landscape give the same result.
 */
package app.size

import android.content.Context

class ScreenSizeProvider(private val context: Context) : SizeProvider {
    override suspend fun getSize(): Size {
        val dm = context.resources.displayMetrics
        // E.g. a 1080x2400 display gives 2400x2400.
        val screenEdge = maxOf(dm.widthPixels, dm.heightPixels)
        val d = PixelDimension(screenEdge)
        return Size(d, d)
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is ScreenSizeProvider && context == other.context

    override fun hashCode(): Int = context.hashCode()
}
