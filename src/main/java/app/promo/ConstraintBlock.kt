/*
 * Reusable ConstraintLayout constraint lambdas chosen by an integer variant, shared as three
 * preset instances in the companion object.
 */
package app.promo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class ConstraintBlock(
    private val variant: Int,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(receiver: ConstrainScope) {
        when (variant) {
            // Linking all four edges to the parent with no margins and the default bias places the
            // item centred in the parent.
            0 -> {
                val refs = receiver.parent
                receiver.top.linkTo(refs.top)
                receiver.start.linkTo(refs.start)
                receiver.end.linkTo(refs.end)
                receiver.bottom.linkTo(refs.bottom)
            }
            // This variant leaves a 16.dp margin at the top and start and reserves cardSize +
            // 16.dp at the end, and the width stretches between these. For example, a 360.dp
            // parent with cardSize of 100.dp gives 360 − 16 − 116 = 228.dp.
            1 -> {
                val refs = receiver.parent
                receiver.top.linkTo(refs.top, 16.dp)
                receiver.start.linkTo(refs.start, 16.dp)
                receiver.end.linkTo(refs.end, cardSize + 16.dp)
                receiver.width = Dimension.fillToConstraints
            }
            else -> {
                val refs = receiver.parent
                receiver.bottom.linkTo(refs.bottom)
                receiver.end.linkTo(refs.end)
            }
        }
    }

    companion object {
        val CONSTRAINTS_EDGES = ConstraintBlock(0)
        val CONSTRAINTS_SPREAD = ConstraintBlock(1)
        val CONSTRAINTS_BOTTOM_END = ConstraintBlock(2)
    }
}
