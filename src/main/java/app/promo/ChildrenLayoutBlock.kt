/*
 * Placement lambda that, run in a placement scope, calls the placer's f with that scope as
 * receiver and the captured measurables.
 */
package app.promo

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import w1.s_2

internal class ChildrenLayoutBlock(
    private val placer: s_2,
    private val measurables: List<Measurable>,
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(placer) { scope.f(measurables) }
    }
}
