package com.yandex.passport.internal.ui.bouncer.roundabout.items

import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.ConstraintKind
import app.constraint.ConstraintSetBuilder
import app.constraint.ViewConstraintScope
import dimens.DimenUtils.dp

/**
 * Placements of an account row's views around its icon: the texts and badges to the icon's end,
 * the spacer under the icon.
 */
internal class RoundaboutAccountConstraints(
    private val constraints: ConstraintSetBuilder,
    private val row: RoundaboutAccountItemView,
) {
    /** From 12dp after the icon's end to the row's end. */
    val besideIcon: ViewConstraintScope.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)
        constraints.connectAll(
            constraints.withMargin((ConstraintKind.START to ConstraintKind.END) of row.iconView, 12.dp),
            constraints.toParent(ConstraintKind.END, id),
        )
    }

    /** A 12dp gap under the icon, across the row, that keeps the row's bottom below the icon. */
    val belowIcon: ViewConstraintScope.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(12.dp)
        constraints.connectAll(
            (ConstraintKind.TOP to ConstraintKind.BOTTOM) of row.iconView,
            constraints.toParent(ConstraintKind.BOTTOM, id),
            constraints.toParent(ConstraintKind.START, id),
            constraints.toParent(ConstraintKind.END, id),
        )
    }
}
