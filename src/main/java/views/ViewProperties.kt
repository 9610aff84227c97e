package views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The text colour as a colour resource; setting it resolves the resource in the view's context. */
var TextView.textColorRes: Int
    get() = throw UnsupportedOperationException("textColorRes is write-only")
    set(@ColorRes value) = setTextColor(ContextCompat.getColorStateList(context, value))

/**
 * The view's top margin in pixels. A view not yet in a parent gets margin params of its own, which
 * the parent keeps when the view is added.
 */
var View.topMargin: Float
    get() = ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
    set(value) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        params.topMargin = value.toInt()
        layoutParams = params
    }
