package com.yandex.passport.internal.ui.common.web

import android.view.ViewGroup
import app.ui.LazyProvider
import constraints.Constraint
import constraints.ConstraintScope
import constraints.ConstraintSet
import constraints.Side
import com.bumptech.glide.d_2
import com.yandex.passport.api.FixedSizeStyle

class LayoutConstraintsAction(val ui: WebViewScreen, val constraints: ConstraintSet, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val p1 = p1 as ConstraintScope
                // With a fixed-size style the theme width is used, and any other style wraps
                // content.
                val isAutoWrapContentWidth = ui.progressProperties.size is FixedSizeStyle

                p1.setWidth(if (isAutoWrapContentWidth) ui.theme.width else ViewGroup.LayoutParams.WRAP_CONTENT)
                p1.setHeight(ui.theme.height)
                // The child is pinned to all four parent edges with no margin, which centres it.
                constraints.constrain(p1.link(Pair(Side.TOP, Side.TOP), 0),
                    p1.link(Pair(Side.BOTTOM, Side.BOTTOM), 0),
                    p1.link(Pair(Side.START, Side.START), 0),
                    p1.link(Pair(Side.END, Side.END), 0))
            }

            else -> {
                // This mode insets every edge of the image by the scope's spacing.
                val p1 = p1 as ConstraintScope
                d_2.m(ui.imageView, LazyProvider(26, p1), NoOpAction)
                constraints.constrain(Constraint(1, p1.constraintSet.anchor(Side.TOP, p1.spacing), p1.constraintSet.anchor(Side.TOP, 0)),
                    Constraint(1, p1.constraintSet.anchor(Side.BOTTOM, p1.spacing), p1.constraintSet.anchor(Side.BOTTOM, 0)),
                    Constraint(1, p1.constraintSet.anchor(Side.START, p1.spacing), p1.constraintSet.anchor(Side.START, 0)),
                    Constraint(1, p1.constraintSet.anchor(Side.END, p1.spacing), p1.constraintSet.anchor(Side.END, 0)),
                )
            }
        }
    }
}
