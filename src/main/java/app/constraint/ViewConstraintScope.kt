package app.constraint

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Scope for constraint DSL within a view
 */
class ViewConstraintScope(
  val id: Int,
  val constraintSetBuilder: ConstraintSetBuilder,
) {
  fun connect(
    sides: Pair<ConstraintKind, ConstraintKind>,
    targetId: Int
  ): Connection {
    val from = ConstraintSetBuilder.createConstraintForType(sides.first, id)
    val to = ConstraintSetBuilder.createConstraintForType(sides.second, targetId)
    // Only builds the Connection. Nothing enters the set until it is passed to connectAll.
    return Connection(data = to, owner = from)
  }
  
  fun connectTo(
    sides: Pair<ConstraintKind, ConstraintKind>,
    targetView: View
  ): Connection {
    // Reads targetView.id now, so later id changes are not seen.
    return connect(sides, targetView.id)
  }

  fun setStartMargin(value: Int) {
    constraintSetBuilder.getConstraint(id).apply {
      layout.startMargin = value
    }
  }

  fun setEndMargin(value: Int) {
    constraintSetBuilder.getConstraint(id).apply {
      layout.endMargin = value
    }
  }

  /** The view's width: a size in pixels, or ConstraintSet.MATCH_CONSTRAINT / WRAP_CONTENT / MATCH_PARENT. */
  fun width(value: Int) {
    constraintSetBuilder.constrainWidth(id, value)
  }

  fun height(value: Int) {
    constraintSetBuilder.constrainHeight(id, value)
  }

  /** (top to bottom) of view: this view's top to that view's bottom. */
  infix fun Pair<ConstraintKind, ConstraintKind>.of(targetView: View): Connection = connectTo(this, targetView)

  /** (top to top) of ConstraintSet.PARENT_ID: to a view (or the parent) by id. */
  infix fun Pair<ConstraintKind, ConstraintKind>.of(targetId: Int): Connection = connect(this, targetId)
}
