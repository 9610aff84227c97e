/*
 * Positions the top-level parts of the error slab against the parent. The container fills the
 * parent on all four sides. The small controls are pinned near corners: eventInfo and closeButton
 * at the top-end, headerIcon at the top-start. titleText and messageLayout are centered
 * horizontally at fixed distances from the top, and detailsLayout spans the full width near the
 * bottom. No view is constrained to another, so each rule can change without moving the rest.
 */
package com.yandex.passport.internal.ui.bouncer.error

import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutConstants
import app.constraint.ViewConstraintScope as ConstraintItem
import app.constraint.ConstraintSetBuilder
import app.constraint.ConstraintKind as Side
import dimens.DimenUtils.dp

internal class ErrorSlabConstraints(
    private val constraints: ConstraintSetBuilder,
) {
    private val top = Side.TOP
    private val bottom = Side.BOTTOM
    private val start = Side.START
    private val end = Side.END

    /**
     * This view wraps its content and sits 3dp in from the top and end edges.
     */
    val eventInfo: ConstraintItem.() -> Unit = {
        width(ConstraintSet.WRAP_CONTENT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin(constraintSetBuilder.toParent(top, id), 3.dp),
            constraints.withMargin(constraintSetBuilder.toParent(end, id), 3.dp),
        )
    }

    /**
     * MATCH_CONSTRAINT width between the parent start and end gives the full width, and the height
     * wraps the panel content with a 32dp gap above the parent bottom.
     */
    val detailsLayout: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin(constraintSetBuilder.toParent(bottom, id), 32.dp),
            constraintSetBuilder.toParent(start, id),
            constraintSetBuilder.toParent(end, id),
        )
    }

    /**
     * This is a fixed 44dp square, inset 12dp from the top and end.
     */
    val closeButton: ConstraintItem.() -> Unit = {
        width(44.dp)
        height(44.dp)

        constraints.connectAll(
            constraints.withMargin(constraintSetBuilder.toParent(top, id), 12.dp),
            constraints.withMargin(constraintSetBuilder.toParent(end, id), 12.dp),
        )
    }

    /**
     * Tying both horizontal sides to the parent with a wrapped width centers the title, which sits
     * 36dp from the top.
     */
    val titleText: ConstraintItem.() -> Unit = {
        width(ConstraintSet.WRAP_CONTENT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin(constraintSetBuilder.toParent(top, id), 36.dp),
            constraintSetBuilder.toParent(start, id),
            constraintSetBuilder.toParent(end, id),
        )
    }

    /**
     * The 88dp top margin is a fixed offset from the parent, not from the title. A title taller
     * than about 52dp would therefore reach the message.
     */
    val messageLayout: ConstraintItem.() -> Unit = {
        width(ConstraintSet.WRAP_CONTENT)
        height(ConstraintSet.WRAP_CONTENT)

        constraints.connectAll(
            constraints.withMargin(constraintSetBuilder.toParent(top, id), 88.dp),
            constraintSetBuilder.toParent(start, id),
            constraintSetBuilder.toParent(end, id),
        )
    }

    /**
     * The size comes from RoundaboutConstants.HEADER_SIZE, so it changes with that constant, and
     * the icon is inset 12dp from the top-start.
     */
    val headerIcon: ConstraintItem.() -> Unit = {
        width(RoundaboutConstants.HEADER_SIZE)
        height(RoundaboutConstants.HEADER_SIZE)

        constraints.connectAll(
            constraints.withMargin(constraintSetBuilder.toParent(top, id), 12.dp),
            constraints.withMargin(constraintSetBuilder.toParent(start, id), 12.dp),
        )
    }

    /**
     * With MATCH_CONSTRAINT on both axes and all four edges tied to PARENT_ID, the container takes
     * the parent's full size.
     */
    val container: ConstraintItem.() -> Unit = {
        width(ConstraintSet.MATCH_CONSTRAINT)
        height(ConstraintSet.MATCH_CONSTRAINT)

        constraints.connectAll(
            (top to top) of ConstraintSet.PARENT_ID,
            (bottom to bottom) of ConstraintSet.PARENT_ID,
            (start to start) of ConstraintSet.PARENT_ID,
            (end to end) of ConstraintSet.PARENT_ID,
        )
    }

}
