package app.constraint

import app.side.ConstraintSide
import app.ui.callbacks.ConstraintsMap

/** Constrains side [owner] to side [data]. */
data class Connection(override val owner: ConstraintSide, override val data: ConstraintSide) : ConstraintsMap

/** Constrains side [owner] to side [data] with a margin in pixels. */
data class MarginConnection(
    override val owner: ConstraintSide,
    override val data: ConstraintSide,
    val margin: Int,
) : ConstraintsMap
