package com.yandex.passport.internal.ui.challenge

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.callbacks.ParentAttachable

/**
 * Places a progress view in the layout it is added to, run with the view as receiver: kind 1 in a
 * linear layout (the layout's own gravity centres it), kind 2 centred in a frame layout; both wrap
 * the view's content.
 */
class ChallengeConstraintsAction(
    @JvmField val kind: Int,
    @JvmField val layout: ParentAttachable,
    @JvmField val owner: Any,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = when (kind) {
            1 -> LinearLayout.LayoutParams(wrap, wrap)
            2 -> FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER)
            else -> throw AssertionError(kind)
        }
    }
}
