/*
 * Places one placeable in a width-by-height area at its top start corner. The layout direction
 * comes from layoutSource, and the placeable's extent comes from anchorSize, which packs width in
 * the high 32 bits and height in the low 32 bits.
 */
package app.animation

import app.measure.MeasureScope
import app.measure.Placeable
import app.measure.PlacementScope
import app.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class CenteredOffsetLambda(
    val owner: CenteringModifier,
    val anchorSize: Long,
    val width: Int,
    val height: Int,
    val layoutSource: MeasureScope,
    val placeable: Placeable,
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        val size = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        val layoutDirection = layoutSource.layoutDirection
        val anchor = anchorSize
        val halfWidthGap = ((size shr 32).toInt() - (anchor shr 32).toInt()) / 2.0F
        val halfHeightGap = ((size and 0xffffffffL).toInt() - (anchor and 0xffffffffL).toInt()) / 2.0F
        val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) -1.0F else -1 * -1.0F
        val one = 1f
        val verticalShift = (one + -1.0F) * halfHeightGap
        // The bias is -1 in Ltr and 1 otherwise, so x is 0 in Ltr. In Rtl with width 100 and
        // anchor width 40, halfWidthGap is 30 and x = round(2 × 30) = 60. The vertical factor is
        // zero, so y is always 0.
        val x = Math.round((horizontalBias + one) * halfWidthGap)
        val offset =
            (Math.round(verticalShift).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        scope.place(placeable, offset)
    }
}
