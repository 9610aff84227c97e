/*
 * Mutable holder for swipe behaviors, offsets, size, gravity, lock flags and state. Reading either
 * lateinit behavior before it is assigned throws.
 */
package app.ui.constants

import app.ui.swipe.SwipeBehavior

internal class SwipeBehaviors {
    lateinit var horizontalBehavior: SwipeBehavior
    lateinit var verticalBehavior: SwipeBehavior
    var offsetX: Int = 0
    var offsetY: Int = 0
    var width: Int = 0
    var height: Int = 0
    var gravity: Int = 0
    var isHorizontalLocked: Boolean = false
    var isVerticalLocked: Boolean = false
    var state: Int = 0
}
