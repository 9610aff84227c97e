package com.yandex.passport.internal.ui.common.web

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlabLayout
import de.hdodenhof.circleimageview.CircleImageView

// `type` selects which kind of owner `viewController` is and how its outline is built.
class ClipOutlineProvider(val type: Int, val viewController: Any) : ViewOutlineProvider() {
    /**
     * Every branch fills the outline from the view's bounds, so the clip follows later size
     * changes.
     */
    override fun getOutline(view: View, outline: Outline) {
        when (type) {
            // Mode 0 clips to the full view rectangle with square corners.
            0 -> {
                viewController as WebErrorController
                val left = 0
                val top = 0
                val right = view.width
                val bottom = view.height
                val radius = 0f
                outline.setRoundRect(left, top, right, bottom, radius)
            }

            // Mode 1 rounds the corners by the slab style's corner radius.
            1 -> {
                viewController as AlmeVoSlabLayout
                outline.setRoundRect(0, 0, view.width, view.height, viewController.style.cornerRadius)
            }

            // Mode 2 is the same square clip as mode 0, for another owner (none builds it today).
            2 -> {
                val left = 0
                val top = 0
                val right = view.width
                val bottom = view.height
                val radius = 0f
                outline.setRoundRect(left, top, right, bottom, radius)
            }
            // With the circular transformation off, the background drawable shapes the outline. Otherwise the
            // image's border rect (the centred square inside the padding, as the view computes it), rounded
            // out to whole pixels, becomes a pill, a circle when square.
            3 -> {
                viewController as CircleImageView
                if (viewController.isDisableCircularTransformation) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline)
                } else {
                    val width = view.width - view.paddingLeft - view.paddingRight
                    val height = view.height - view.paddingTop - view.paddingBottom
                    val size = minOf(width, height).toFloat()
                    val left = view.paddingLeft + (width - size) / 2f
                    val top = view.paddingTop + (height - size) / 2f
                    val rect = Rect().also {
                        RectF(left, top, left + size, top + size).roundOut(it)
                    }
                    // For a 40 by 20 rect the radius is 10, which gives fully round ends.
                    outline.setRoundRect(rect, rect.width() / 2f)
                }
            }
            else -> {
                (viewController as Chip).chipDrawable?.getOutline(outline) ?: outline.setAlpha(0f)
            }
        }
    }
}
