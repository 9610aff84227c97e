/*
 * Places the text views of the error details panel. Apart from the title, the views form a
 * vertical chain: datetimeText sits 16dp under hintText, then appIdText, detailsText and
 * deviceIdText each sit 8dp under the one before. Each view starts where the one above it starts
 * and stretches to the parent end. Each val is a lambda run in a ConstraintItem scope, so id
 * refers to whichever view it is applied to. Moving or removing a view shifts every view chained
 * after it.
 */
package com.yandex.passport.internal.ui.bouncer.error

import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.ViewConstraintScope as ConstraintItem
import app.constraint.ConstraintSetBuilder
import app.constraint.ConstraintKind as Side
import dimens.DimenUtils.dp

internal class ErrorSlabChainConstraints(
    private val constraints: ConstraintSetBuilder,
    private val views: ErrorSlabView,
) {
    private val top = Side.TOP
    private val bottom = Side.BOTTOM
    private val start = Side.START
    private val end = Side.END

    /**
     * The title is pinned to the parent top-start, and its end stops 15dp before slabImage starts,
     * which keeps the text clear of the image.
     */
    val titleText: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraintSetBuilder.toParent(top, id),
            constraintSetBuilder.toParent(start, id),
            constraints.withMargin((end to start) of views.slabImage, 15.dp),
        )
    }

    /**
     * This view heads the chain: it hangs under hintText and inherits hintText's start edge, and
     * the later views take their start edge from it.
     */
    val datetimeText: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)

        // raw ConstraintSet property of this view, set directly
        constraintSetBuilder.getConstraint(id).layout.widthDefault = 0
        constraints.connectAll(
            constraints.withMargin((top to bottom) of views.hintText, 16.dp),
            (start to start) of views.hintText,
            constraintSetBuilder.toParent(end, id),
        )
    }

    /**
     * This view links to datetimeText, so it follows any change in the date line's height or
     * start.
     */
    val appIdText: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin((top to bottom) of views.datetimeText, 8.dp),
            (start to start) of views.datetimeText,
            constraintSetBuilder.toParent(end, id),
        )
    }

    val detailsText: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin((top to bottom) of views.appIdText, 8.dp),
            (start to start) of views.appIdText,
            constraintSetBuilder.toParent(end, id),
        )
    }

    /**
     * This view is the last link in the chain, and nothing here is constrained to its bottom.
     */
    val deviceIdText: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin((top to bottom) of views.detailsText, 8.dp),
            (start to start) of views.detailsText,
            constraintSetBuilder.toParent(end, id),
        )
    }

}
