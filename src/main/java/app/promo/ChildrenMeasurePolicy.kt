/*
 * Measure policy that gets its size from rowLayout.g, passing the constraints, layout direction,
 * arrangement and children. It then places the children through ChildrenLayoutBlock using that
 * same rowLayout. Both states are read during measuring.
 */
package app.promo

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import h0.W_2
import w1.n_2
import w1.s_2

internal class ChildrenMeasurePolicy(
    private val layoutState: W_2<*>,
    private val rowLayout: s_2,
    private val arrangement: n_2,
    private val alignmentState: W_2<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states makes this measure pass observe them
        layoutState.value
        val size = rowLayout.g(constraints, layoutDirection, arrangement, measurables)
        alignmentState.value
        // No alignment lines are reported, and placement runs later through ChildrenLayoutBlock on
        // the same measurables that were measured here.
        return layout(size.width, size.height, emptyMap(), ChildrenLayoutBlock(rowLayout, measurables))
    }
}
