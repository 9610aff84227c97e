package app.constraint

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.side.ConstraintSide
import app.ui.callbacks.ConstraintsMap

class ConstraintSetBuilder : ConstraintSet() {
  
  /**
   * Connects the sides of each given connection in this set; a margin connection
   * also passes its margin.
   */
  fun connectAll(vararg connections: ConstraintsMap) {
    // Connections are applied in the order given. A ConstraintsMap that matches neither branch is
    // skipped.
    connections.forEach { connection ->
      when (connection) {
        is MarginConnection -> {
          // owner is the side being constrained, and data is the side it attaches to.
          val from = connection.owner
          val to = connection.data
          connect(
              from.id,
              from.getCurrentSide(),
              to.id,
              to.getCurrentSide(),
              connection.margin
          )
        }
        is Connection -> {
          val from = connection.owner
          val to = connection.data
          connect(
              from.id,
              from.getCurrentSide(),
              to.id,
              to.getCurrentSide()
          )
        }
      }
    }
  }
  
  /**
   * Runs [block] with a scope for the constraints of [view].
   */
  fun constrainView(view: View, block: ViewConstraintScope.() -> Unit) {
    // Uses the view's current id, so the id must be set before this call.
    ViewConstraintScope(view.id, this).block()
  }
  
  /** The connection with a margin in pixels. */
  fun withMargin(connection: Connection, margin: Int): MarginConnection =
    MarginConnection(connection.owner, connection.data, margin)

  /** Side [kind] of view [id] to the same side of the parent. */
  fun toParent(kind: ConstraintKind, id: Int): Connection =
    Connection(createConstraintForType(kind, id), createConstraintForType(kind, ConstraintSet.PARENT_ID))

  companion object {
    fun createConstraintForType(kind: ConstraintKind, id: Int): ConstraintSide {
      // The when is exhaustive over ConstraintKind, so a new kind will not compile until it is
      // mapped here.
      return when (kind) {
        ConstraintKind.LEFT -> LeftSide(id)
        ConstraintKind.TOP -> TopSide(id)
        ConstraintKind.RIGHT -> RightSide(id)
        ConstraintKind.BOTTOM -> BottomSide(id)
        ConstraintKind.START -> StartSide(id)
        ConstraintKind.END -> EndSide(id)
        ConstraintKind.BASELINE -> BaselineSide(id)
      }
    }
  }
}
