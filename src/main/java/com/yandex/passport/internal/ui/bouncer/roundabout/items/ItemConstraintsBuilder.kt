/*
 * Sets the ConstraintSet rules for one child view of a RoundaboutAccountItemView, choosing them by
 * the id passed to the constructor. Because it is a (ConstraintScope) -> Unit, it can be passed
 * wherever such a block is expected. Each branch sets the view's size through the scope and builds
 * connections from edge pairs, either against sibling views or against id 0 for the parent. It
 * wraps most of them in a MarginConnection with a dp margin, then registers them in a single
 * connectAll call on the builder field. The sibling views it refers to must already exist in
 * itemView when invoke runs.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.constraint.Connection
import app.constraint.ViewConstraintScope as ConstraintScope
import app.constraint.ConstraintSetBuilder
import app.constraint.MarginConnection
import app.constraint.ConstraintKind as Side
import dimens.DimenUtils

internal class ItemConstraintsBuilder(
    private val builder: ConstraintSetBuilder,
    private val itemView: RoundaboutAccountItemView,
    private val id: Int
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        val end = Side.END
        val start = Side.START
        val bottom = Side.BOTTOM
        val top = Side.TOP
        // Ids 0, 1 and 2 each place a view beside or under the icon. Any other id falls to the
        // else branch, which connects only a top edge.
        when (id) {
            0 -> {
                scope.width(0)
                scope.height(-2)
                // Only this branch also writes widthDefault directly. It does so on the layout
                // record fetched by the scope's id from the scope's own ConstraintSetBuilder.
                val constraintSet = scope.constraintSetBuilder
                val viewId = scope.id
                constraintSet.getConstraint(viewId).layout.widthDefault = 0
                val topToTop = scope.connectTo(top to top, itemView.iconView)
                val startToEnd = scope.connectTo(start to end, itemView.iconView)
                // The start edge follows the icon's end with a 12dp gap, which puts this view on
                // the icon's far side.
                val startMargin = MarginConnection(startToEnd.owner, startToEnd.data, DimenUtils.dp(12))
                // id 0 is the parent layout
                val endToParent = Connection(ConstraintSetBuilder.createConstraintForType(end, viewId), ConstraintSetBuilder.createConstraintForType(end, 0))
                val endMargin = MarginConnection(endToParent.owner, endToParent.data, DimenUtils.dp(12))
                // The bottom edge sits 2dp above the subtitle view's top, so this view stacks
                // above the subtitle.
                val bottomToSubtitle = scope.connectTo(bottom to top, itemView.subtitleView)
                builder.connectAll(
                    topToTop,
                    startMargin,
                    endMargin,
                    MarginConnection(bottomToSubtitle.owner, bottomToSubtitle.data, DimenUtils.dp(2))
                )
            }
            1 -> {
                scope.width(0)
                scope.height(-2)
                // The top edge hangs from the title view's bottom with no margin, and the bottom
                // edge is aligned with the icon's bottom.
                val topToTitle = scope.connectTo(top to bottom, itemView.titleView)
                val iconView = itemView.iconView
                val startToEnd = scope.connectTo(start to end, iconView)
                val startMargin = MarginConnection(startToEnd.owner, startToEnd.data, DimenUtils.dp(12))
                val endToParent = Connection(ConstraintSetBuilder.createConstraintForType(end, scope.id), ConstraintSetBuilder.createConstraintForType(end, 0))
                builder.connectAll(
                    topToTitle,
                    startMargin,
                    MarginConnection(endToParent.owner, endToParent.data, DimenUtils.dp(12)),
                    scope.connectTo(bottom to bottom, iconView)
                )
            }
            2 -> {
                scope.width(0)
                scope.height(-2)
                // This view goes 12dp below the icon. It spans from the parent's start to its end
                // with 12dp on each side, instead of starting at the icon.
                val topToIcon = scope.connectTo(top to bottom, itemView.iconView)
                val topMargin = MarginConnection(topToIcon.owner, topToIcon.data, DimenUtils.dp(12))
                val viewId = scope.id
                val startToParent = Connection(ConstraintSetBuilder.createConstraintForType(start, viewId), ConstraintSetBuilder.createConstraintForType(start, 0))
                val startMargin = MarginConnection(startToParent.owner, startToParent.data, DimenUtils.dp(12))
                val endToParent = Connection(ConstraintSetBuilder.createConstraintForType(end, viewId), ConstraintSetBuilder.createConstraintForType(end, 0))
                builder.connectAll(
                    topMargin,
                    startMargin,
                    MarginConnection(endToParent.owner, endToParent.data, DimenUtils.dp(12))
                )
            }
            else -> {
                // Here the size is 0 by 0 and only the top edge is connected, 12dp below the
                // orderFlowGroup that holds the badge chips.
                scope.width(0)
                scope.height(0)
                val topToBadges = scope.connectTo(top to bottom, itemView.orderFlowGroup)
                builder.connectAll(MarginConnection(topToBadges.owner, topToBadges.data, DimenUtils.dp(12)))
            }
        }
    }
}
