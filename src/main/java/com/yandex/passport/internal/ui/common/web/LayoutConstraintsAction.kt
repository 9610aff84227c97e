package com.yandex.passport.internal.ui.common.web

import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.ConstraintKind as Side
import app.constraint.ConstraintSetBuilder
import app.constraint.ViewConstraintScope
import com.yandex.passport.api.CustomAccountData

/** The web screen's constraints: [mode] 0 places the progress overlay, any other mode the error container. */
class LayoutConstraintsAction(val ui: WebViewScreen, val constraints: ConstraintSetBuilder, val mode: Int) : (ViewConstraintScope) -> Unit {
    override fun invoke(p1: ViewConstraintScope) {
        when (mode) {
            0 -> {
                // A custom progress size is used as given in pixels, and any preset wraps content.
                val size = ui.currentUiTheme
                p1.width(if (size is CustomAccountData) size.widthPx else ConstraintSet.WRAP_CONTENT)
                p1.height(if (size is CustomAccountData) size.heightPx else ConstraintSet.WRAP_CONTENT)
                // The child is pinned to all four parent edges with no margin, which centres it.
                constraints.connectAll(
                    constraints.toParent(Side.TOP, p1.id),
                    constraints.toParent(Side.BOTTOM, p1.id),
                    constraints.toParent(Side.START, p1.id),
                    constraints.toParent(Side.END, p1.id),
                )
            }

            else -> {
                // The error container fills the screen.
                p1.width(ConstraintSet.MATCH_CONSTRAINT)
                p1.height(ConstraintSet.MATCH_CONSTRAINT)
                constraints.connectAll(
                    constraints.toParent(Side.TOP, p1.id),
                    constraints.toParent(Side.BOTTOM, p1.id),
                    constraints.toParent(Side.START, p1.id),
                    constraints.toParent(Side.END, p1.id),
                )
            }
        }
    }
}
