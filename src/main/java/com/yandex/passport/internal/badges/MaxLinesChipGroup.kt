/*
 * Limits a ChipGroup to maxLines rows. After the normal measure, it computes the height allowed
 * for maxLines rows of the tallest chip plus line spacing and padding. It then removes trailing
 * chips, re-measuring after each one, until the group fits. Removed chips leave the group rather
 * than being hidden.
 */
package com.yandex.passport.internal.badges

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep

@SuppressLint("RestrictedApi")
internal class MaxLinesChipGroup @JvmOverloads @Keep constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130968788) : com.google.android.material.chip.ChipGroup(context, attrs, defStyleAttr) {
    /**
     * The Int.MAX_VALUE default sets no practical limit.
     */
    var maxLines = Int.MAX_VALUE

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var height: Int
        var firstChild = getChildAt(0)
        // Row height is taken as the tallest measured child; an empty group gives 0.
        if (childCount > 0) {
            if (firstChild == null) {
                throw IndexOutOfBoundsException()
            }
            height = firstChild.measuredHeight
            for (i in 1..<childCount) {
                firstChild = getChildAt(i)
                if (firstChild == null) {
                    throw IndexOutOfBoundsException()
                }
                val childHeight: Int = firstChild.measuredHeight
                if (height < childHeight) {
                    height = childHeight
                }
            }
        } else {
            height = 0
        }
        val lineSpacing = lineSpacing
        // Computed as Long so that the default Int.MAX_VALUE limit does not overflow
        val height2 = (lineSpacing.toLong() * (maxLines - 1)) + (maxLines.toLong() * height) + paddingTop + paddingBottom
        // Drop trailing chips until the group fits into maxLines rows
        while (measuredHeight > height2 && childCount > 0) {
            // With maxLines 2, chips 32 tall, spacing 8 and no padding, the limit is 72; the last
            // chip is removed while the height exceeds 72.
            removeViewInLayout(getChildAt(childCount - 1))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
