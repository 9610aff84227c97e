/*
 * Draws one of a few shapes into a Compose DrawScope in a single color, chosen by `kind`. Kinds 0
 * and 1 stroke a quarter-circle corner joined to a horizontal line at y = 8 pixels, with the
 * corner rising at the left or at the right end. Every other kind fills a circle. On each draw the
 * Long color is read as unsigned packed Color bits, and `invoke` always returns Unit.
 */
package app.calendar.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * `p1` must be a DrawScope for every kind, or the cast throws.
 */
class CanvasPainter(private val color: Long, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Lower-left rounded corner that continues as a line to the right edge
                val drawScope = p1 as DrawScope
                // `d0(4)` sets the corner radius and `d0(1)` the stroke width, while the y
                // coordinate 8f is used unscaled.
                val density = drawScope.d0(4)
                val density2 = drawScope.d0(1)
                val width = drawScope.size.width
                // The arc's square bounds are twice the radius wide and end at y = 8, so its
                // lowest point touches the line; angles 90 to 180 sweep from the bottom to the
                // left side. For example, a radius of 10 gives bounds from (0, -12) to (20, 8) and
                // a bottom point at (10, 8).
                drawScope.drawArc(
                    color = Color(color.toULong()),
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, 8f - (density * 2)),
                    size = Size(density * 2, density * 2),
                    style = Stroke(width = density2)
                )
                // The line starts at x equal to the radius, which is the arc's bottom point, so
                // arc and line meet without a gap.
                drawScope.drawLine(
                    color = Color(color.toULong()),
                    start = Offset(density, 8f),
                    end = Offset(width, 8f),
                    strokeWidth = density2
                )
            }
            1 -> {
                // Lower-right rounded corner reached by a line from the left edge
                val drawScope = p1 as DrawScope
                val density = drawScope.d0(4)
                val density2 = drawScope.d0(1)
                val width = drawScope.size.width
                // Mirrors kind 0: the bounds sit flush with the right edge, and the sweep from 0
                // to 90 covers the right side down to the bottom.
                drawScope.drawArc(
                    color = Color(color.toULong()),
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - (density * 2), 8f - (density * 2)),
                    size = Size(density * 2, density * 2),
                    style = Stroke(width = density2)
                )
                // The line ends at width minus the radius, where the arc's bottom point lies.
                drawScope.drawLine(
                    color = Color(color.toULong()),
                    start = Offset(0f, 8f),
                    end = Offset(width - density, 8f),
                    strokeWidth = density2
                )
            }
            // Kinds 2 and 3 and every unmatched kind draw the same filled circle; with no center
            // or radius given, it is centred in the draw area with half the smaller dimension as
            // radius.
            2 -> {
                val drawScope = p1 as DrawScope

                drawScope.drawCircle(color = Color(color.toULong()))
            }
            3 -> {
                val drawScope = p1 as DrawScope

                drawScope.drawCircle(color = Color(color.toULong()))
            }
            else -> {
                val drawScope = p1 as DrawScope

                drawScope.drawCircle(color = Color(color.toULong()))
            }
        }
        return Unit
    }
}
