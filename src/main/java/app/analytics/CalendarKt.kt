package app.analytics

import S0.NodeLayer
import S0.NodeUtils
import w0.NodeCoordinates

// Position, size and point are packed: x in the high 32 bits, y in the low 32 bits.
fun NodeCoordinates.containsPoint(point: Long): Boolean {
    // A detached node has no layout, so the point can never be inside it.
    if (!node.isAttached) {
        return false
    }
    val layer = NodeUtils.requireLayoutNode(this).modifierState.layer as NodeLayer
    if (!layer.node.isAttached) {
        return false
    }
    // Offset of the layer's origin, packed like the point: x in the high 32 bits, y in the low 32
    // bits.
    val position = layer.offset(0L)
    val left = Float.fromBits((position shr 32).toInt())
    val top = Float.fromBits((position and 0xffffffffL).toInt())
    val bottom = (size and 0xffffffffL).toInt() + top
    val x = Float.fromBits((point shr 32).toInt())
    // Edges are inclusive: with left 10 and width 5, x values 10 and 15 both count as inside.
    if (left <= x && x <= (size shr 32).toInt() + left) {
        val y = Float.fromBits((point and 0xffffffffL).toInt())
        return top <= y && y <= bottom
    }
    return false
}
