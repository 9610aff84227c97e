/*
 * Assigns LinearLayout layout parameters to a view chosen by an integer kind code. The single
 * invoke method casts its argument to the view type expected for that kind and asks the parent
 * LinearLayoutBuilder for a fresh params object. It then adjusts width, height, margins, gravity
 * or weight, and for some kinds also hides the view. Sizes use the Android constants -1 for
 * MATCH_PARENT and -2 for WRAP_CONTENT, and dp values come from DimenUtils.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutConstants
import dimens.DimenUtils
import kotlin.jvm.internal.Lambda
import layouts.LinearLayoutBuilder

/**
 * An arity-1 lambda: parentGroup supplies the params objects, and kind, fixed at construction,
 * selects the branch taken on every call.
 */
class LayoutParamsInitializer(
    @JvmField val parentGroup: LinearLayoutBuilder,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * If the argument is not of the type its kind casts to, the cast throws ClassCastException
     * before any params are set; otherwise the result is always Unit.
     */
    override fun invoke(receiver: Any?): Any? {
        val view = receiver
        when (kind) {
            0 -> {
                view as ImageView
                // Requesting wrap-content params and then overwriting width and height only serves
                // to get a params object of the parent's type; the cast throws if the builder
                // returns anything other than LinearLayout.LayoutParams.
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            1 -> {
                view as TextView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            2 -> {
                view as Button
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            3 -> {
                view as Button
                // Kind 3 is the only Button branch that hides its view, using GONE so the view
                // takes no space until it is made visible.
                view.visibility = View.GONE
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            4 -> {
                view as TextView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            5 -> {
                view as Button
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            6 -> {
                view as ImageView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                // Kind 6 sizes the image as a square of RoundaboutConstants.HEADER_SIZE on each
                // side, with 12 dp margins on all four sides.
                lp.width = RoundaboutConstants.HEADER_SIZE
                lp.height = RoundaboutConstants.HEADER_SIZE
                val margin = DimenUtils.dp(12)
                lp.marginStart = margin
                lp.marginEnd = margin
                lp.topMargin = margin
                lp.bottomMargin = margin
                view.layoutParams = lp
            }
            7 -> {
                view as TextView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                lp.marginEnd = DimenUtils.dp(12)
                // Text starts at the leading edge and is centered vertically within the row's
                // height.
                lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                view.layoutParams = lp
            }
            8 -> {
                view as LinearLayout
                // Here the params are used uncast, already match-width and wrap-height, so no
                // further fields are set.
                val lp = parentGroup.generateLayoutParams(-1, -2)
                view.layoutParams = lp
            }
            9 -> {
                view as View
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                // Kinds 9 and 11 build the same 1 dp tall full-width line. It is inset 84 dp at
                // the start and 24 dp at the end, with 4 dp above and below, and both kinds start
                // hidden.
                lp.height = DimenUtils.dp(1)
                val margin = DimenUtils.dp(4)
                lp.topMargin = margin
                lp.bottomMargin = margin
                val marginStart = DimenUtils.dp(84)
                lp.marginStart = marginStart
                val marginEnd = DimenUtils.dp(24)
                lp.marginEnd = marginEnd
                view.layoutParams = lp
                view.visibility = View.GONE
            }
            10 -> {
                view as LinearLayout
                val lp = parentGroup.generateLayoutParams(-1, -2)
                view.layoutParams = lp
                // Kinds 10 and 12 match kind 8 except that the layout starts as GONE.
                view.visibility = View.GONE
            }
            11 -> {
                view as View
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = DimenUtils.dp(1)
                val margin = DimenUtils.dp(4)
                lp.topMargin = margin
                lp.bottomMargin = margin
                val marginStart = DimenUtils.dp(84)
                lp.marginStart = marginStart
                val marginEnd = DimenUtils.dp(24)
                lp.marginEnd = marginEnd
                view.layoutParams = lp
                view.visibility = View.GONE
            }
            12 -> {
                view as LinearLayout
                val lp = parentGroup.generateLayoutParams(-1, -2)
                view.layoutParams = lp
                view.visibility = View.GONE
            }
            13 -> {
                view as TextView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = DimenUtils.dp(48)
                val margin = DimenUtils.dp(24)
                // Left and right margins, unlike start and end, do not swap in right-to-left
                // layouts. With 24 dp on each side plus a 24 dp bottom margin, the 48 dp tall text
                // is inset from both edges and leaves 24 dp before the next view.
                lp.rightMargin = margin
                lp.leftMargin = margin
                lp.bottomMargin = margin
                view.layoutParams = lp
            }
            14 -> {
                view as View
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                // Zero width with weight 1 makes the view take the space its siblings leave in a
                // horizontal parent. For example, in a 360 dp row where the other children use 100
                // dp, it gets 360 − 100 − 16 = 244 dp after its start margin.
                lp.width = 0
                lp.height = -2
                lp.weight = 1.0F
                lp.gravity = Gravity.CENTER_VERTICAL
                lp.marginStart = DimenUtils.dp(16)
                view.layoutParams = lp
            }
            15 -> {
                view as ImageView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            16 -> {
                view as TextView
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
            else -> {
                // Any kind outside 0–16, including negative values, falls here and is treated as a
                // Button.
                view as Button
                val lp = parentGroup.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = -1
                lp.height = -2
                view.layoutParams = lp
            }
        }
        return Unit
    }
}
