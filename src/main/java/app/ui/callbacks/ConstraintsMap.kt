package app.ui.callbacks

import app.side.ConstraintSide

/** A constraint of the view DSL: side [owner] is attached to side [data]. */
interface ConstraintsMap {
    val owner: ConstraintSide
    val data: ConstraintSide
}
