package app.constraint

import android.view.View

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
}
