/*
 * Each class names one side of the view with the given id, and getCurrentSide hands ConstraintSet
 * the matching side constant, so Connection and MarginConnection can pair two sides as plain
 * objects.
 */
package app.constraint

import androidx.constraintlayout.widget.ConstraintSet
import app.side.ConstraintSide

class LeftSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.LEFT
}

class TopSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.TOP
}

class RightSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.RIGHT
}

class BottomSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.BOTTOM
}

/**
 * START and END follow the layout direction, so in a right-to-left locale they swap places with
 * LEFT and RIGHT.
 */
class StartSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.START
}

class EndSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.END
}

class BaselineSide(id: Int) : ConstraintSide(id) {
    override fun getCurrentSide() = ConstraintSet.BASELINE
}
