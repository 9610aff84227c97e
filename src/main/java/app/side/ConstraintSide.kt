package app.side

/** One side of a view (by its id; 0 is the parent) in the constraint DSL. */
abstract class ConstraintSide(val id: Int) {
    /** The ConstraintSet side constant (ConstraintSet.LEFT, TOP ...). */
    abstract fun getCurrentSide(): Int
}
