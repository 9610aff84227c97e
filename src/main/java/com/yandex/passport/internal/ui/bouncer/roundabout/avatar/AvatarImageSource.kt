/*
 * Crops the largest centred square from the input and paints it into a circle through a bitmap
 * shader, then strokes the ring over the edge when asked. The cache key, equals and hashCode
 * depend only on hasPlus, so Coil treats two instances with the same flag as one transformation.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.avatar

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation
import dimens.DimenUtils.dpFloat

/**
 * Rounds an account's avatar into a circle; an account with Plus gets a coloured ring around it.
 */
internal class AvatarImageSource(private val hasPlus: Boolean) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$hasPlus"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = minOf(input.width, input.height)
        val output = Bitmap.createBitmap(side, side, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = side / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                // Centres the square crop on the source.
                setLocalMatrix(android.graphics.Matrix().apply {
                    // For a 200×120 input, side is 120 and the shader shifts by (-40, 0), so the
                    // middle 120 columns fill the circle.
                    setTranslate(-(input.width - side) / 2f, -(input.height - side) / 2f)
                })
            }
        }
        canvas.drawCircle(radius, radius, radius, paint)
        if (hasPlus) {
            val ring = dpFloat(2)
            val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ring
                color = PLUS_COLOR
            }
            // The stroke is centred on its path, so shrinking the radius by half the width keeps
            // the whole ring inside the bitmap.
            canvas.drawCircle(radius, radius, radius - ring / 2, ringPaint)
        }
        return output
    }

    override fun equals(other: Any?): Boolean = other is AvatarImageSource && other.hasPlus == hasPlus

    override fun hashCode(): Int = hasPlus.hashCode()

    private companion object {
        val PLUS_COLOR = Color.rgb(0x8B, 0x4D, 0xFF)
    }
}
