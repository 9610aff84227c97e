/*
 * Draws the drawable as a divider under each visible child except the last, spanning the width
 * inside the horizontal padding. A null drawable draws nothing.
 */
package com.yandex.cloud.video.player.ui.settings

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class DividerItemDecorator internal constructor(
    private val mDivider: Drawable?,
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        mDivider ?: return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // No divider is drawn after the last child.
        val childCount = parent.childCount - 2
        // With 3 children the range is 0..1. With one child it is 0..-1, which is empty.
        for (i in 0..childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
    }
}
