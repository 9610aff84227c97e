/*
 * Positions a placeable during layout at offset zero, with kind choosing among place,
 * placeRelative, placeWithLayer and a hand-built right-to-left placement. Most kinds map straight
 * to one PlacementScope call. Kind 7 reads the scope's layout direction and parent width, then
 * calls beforePlace and placeAt itself with a packed offset.
 */
package app.bouncer.filter

import app.styleables.Placeable
import app.styleables.PlacementScope
import app.unit.IntOffsets
import app.unit.LayoutDirection

// Places the placeable at the origin; [kind] selects the placement call.
class PlacementAction(val placeable: Placeable, val kind: Int) : (PlacementScope) -> Unit {

    override fun invoke(scope: PlacementScope) {
        // Any kind not listed, including negative values or values above 16, falls to
        // placeRelative.
        when (kind) {
            0 -> PlacementScope.place(scope, placeable, 0, 0)
            1 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            2 -> PlacementScope.place(scope, placeable, 0, 0)
            3 -> PlacementScope.place(scope, placeable, 0, 0)
            4 -> PlacementScope.place(scope, placeable, 0, 0)
            5 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            6 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            7 -> {
                val layoutDirection = scope.layoutDirection
                val ltr = LayoutDirection.Ltr
                // Mirroring needs both a non-Ltr direction and a nonzero parent width; with
                // parentWidth 0 the placeable goes to the unmirrored path.
                if (layoutDirection != ltr && scope.parentWidth != 0) {
                    // Right-to-left: mirror the x position inside the parent.
                    val mirroredX = scope.parentWidth - placeable.width
                    val offsetY = 0L.toInt()
                    // beforePlace runs before placeAt on both paths, so the scope is prepared
                    // before the placeable is moved.
                    PlacementScope.beforePlace(scope, placeable)
                    // x goes into the high 32 bits and y into the low 32 bits of one Long, which
                    // is then added to positionOffset; x 200 and y 0 pack to 200 shl 32. zIndex is
                    // 0 and no layer is passed.
                    placeable.placeAt(
                        IntOffsets.add(
                            (offsetY.toLong() and 0xffffffffL) or ((mirroredX - offsetY).toLong() shl 32),
                            placeable.positionOffset,
                        ),
                        0.0f,
                        null,
                    )
                } else {
                    PlacementScope.beforePlace(scope, placeable)
                    // 0L packs the offset (0, 0), so the placeable lands exactly at its own
                    // positionOffset.
                    placeable.placeAt(IntOffsets.add(0L, placeable.positionOffset), 0.0f, null)
                }
            }
            8 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            9 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            10 -> PlacementScope.place(scope, placeable, 0, 0)
            // Kind 11 is the only kind that places with a layer.
            11 -> PlacementScope.placeWithLayer(scope, placeable, 0, 0)
            12 -> PlacementScope.place(scope, placeable, 0, 0)
            13 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            14 -> PlacementScope.place(scope, placeable, 0, 0)
            15 -> PlacementScope.place(scope, placeable, 0, 0)
            16 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            else -> PlacementScope.placeRelative(scope, placeable, 0, 0)
        }
    }
}
