/*
 * Draws an item's avatar bitmap into a square of the fixed header size and, for some items, stamps
 * a round badge in the bottom-right corner. Coil calls transform with the loaded image, and the
 * item given at construction decides which badge is drawn. cacheKey and equals both rest on that
 * item, so two transformations for the same item are interchangeable to the image cache.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import androidx.core.content.ContextCompat
import coil.size.Size
import coil.transform.Transformation
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutConstants
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SocialItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.StateItem
import dimens.DimenUtils.dp

internal class RoundaboutAvatarTransformation(
    val context: Context,
    private val item: RoundaboutItem,
) : Transformation {

    /**
     * The badge radius is half of dp(24) with integer division, so an odd pixel count rounds down.
     */
    private val radius = dp(24) / 2
    private val size = RoundaboutConstants.HEADER_SIZE
    private val key = "${javaClass.name}-$item"

    override suspend fun transform(input: Bitmap, target: Size): Bitmap = with(input) {
        // Keeps the input's bitmap config and falls back to ARGB_8888 when the input reports none.
        val outBitmap = Bitmap.createBitmap(size, size, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Centers the input in the square. A larger input gets negative offsets and is cropped:
        // with size 100 and width 120, drawing starts at x = -10.
        canvas.drawBitmap(this, (size - width) / 2f, (size - height) / 2f, paint)
        // DONE gets no badge and LOADING gets the child badge. A social item picks its badge by
        // provider code. Any other provider or item yields null, which skips the badge entirely.
        val decoration = when (item) {
            StateItem.DONE -> null
            StateItem.LOADING -> R.drawable.passport_roundabout_child
            is SocialItem -> when (item.provider) {
                1 -> R.drawable.passport_social_roundabout_vk
                2 -> R.drawable.passport_social_roundabout_fb
                3 -> R.drawable.passport_social_roundabout_twitter
                4 -> R.drawable.passport_social_roundabout_ok
                5 -> R.drawable.passport_social_roundabout_mail
                6 -> R.drawable.passport_social_roundabout_google
                7 -> R.drawable.passport_social_roundabout_esia
                else -> null
            }
            else -> null
        }?.let { ContextCompat.getDrawable(context, it) }
        if (decoration != null) {
            // Badge in the bottom-right corner: a filled circle with the icon centered on it
            val decoratedCanvas = Canvas(outBitmap)
            val decoratedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = context.getColor(R.color.passport_roundabout_background)
            }
            // The circle's center sits one radius in from the right and bottom edges, so the
            // circle touches both edges.
            decoratedCanvas.drawCircle((size - radius).toFloat(), (size - radius).toFloat(), radius.toFloat(), decoratedPaint)
            val halfDecorationWidth = decoration.intrinsicWidth / 2
            val halfDecorationHeight = decoration.intrinsicHeight / 2
            // These bounds center the icon on the circle. An odd intrinsic width or height loses
            // one pixel to integer halving.
            decoration.bounds = Rect(size - radius - halfDecorationWidth, size - radius - halfDecorationHeight, size - radius + halfDecorationWidth, size - radius + halfDecorationHeight)
            decoration.draw(decoratedCanvas)
        }
        return outBitmap
    }

    /**
     * Built from the item's string form, so the cached result is tied to which item the badge was
     * drawn for.
     */
    override val cacheKey: String get() = key

    override fun equals(other: Any?): Boolean {
        return other is RoundaboutAvatarTransformation && item == other.item
    }

    /**
     * Returns the same value for every instance of the class. This stays consistent with equals,
     * because equal instances always share the class.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
