/*
 * Holds a stroke's enabled flag, width and color and builds a ShapeStrokeElement node for each
 * event source it is given. Equality and hashing use all three values, so styles with equal
 * settings compare and hash alike.
 */
package app.ui.modifier

import callbacks.IndexedLambda
import graphics.LongValue
import hashing.BooleanToStringHelper
import indication.AppContext
import interaction.EventSource
import node.UiNode
import units.FloatValue

/**
 * Creates [ShapeStrokeElement] nodes for an [EventSource]; compared by value.
 */
class StrokeStyle(
    val enabled: Boolean,
    val width: FloatValue,
    val color: LongValue,
) : AppContext {

    override fun create(source: EventSource): UiNode {
        // The node receives color through an IndexedLambda of kind 5 over this style, not as the
        // raw value.
        val colorSource = IndexedLambda(5, this)
        return ShapeStrokeElement(source, enabled, width, colorSource)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false

        if (enabled != other.enabled) return false
        if (width != other.width) return false

        return color == other.color
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode() * 31
        result = BooleanToStringHelper.mixHash(width, result, 961)
        return color.hashCode() + result
    }
}
