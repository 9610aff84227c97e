/*
 * Draws the indoor-positioning test screen. The Java-callable Content passes the caller's composer
 * a composable that draws RegionTable.regions. FloorMapView collects all outline vertices and
 * sites into one list of points. From that list's bounding box it derives one scale that fits the
 * map to the canvas. It then strokes each non-empty outline as a closed gray path and centres each
 * site's id on its mapped position.
 */
package Dc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import app.positioning.RegionTable
import app.ui.compose.callComposable
import mapping.FloorMap

/** The indoor-positioning test screen's content: the office floor map with its beacon sites. */
object ResultConverter {
    @JvmStatic
    fun Content(changed: Int, composer: Composer) {
        composer.callComposable(@Composable { FloorMapView(RegionTable.regions) })
    }
}

/** Draws the map's room outlines and each site's id at its position, the whole map fitted to the view. */
@Composable
private fun FloorMapView(map: FloorMap) {
    val textMeasurer = rememberTextMeasurer()
    Canvas(Modifier.fillMaxSize()) {
        val points = map.outlines.flatten().map { Offset(it.x, it.y) } + map.sites.map { Offset(it.x, it.y) }
        // minOf and maxOf throw on an empty list, so a map with no points draws nothing.
        if (points.isEmpty()) return@Canvas
        val minX = points.minOf { it.x }
        val minY = points.minOf { it.y }
        // Both axes share one scale, so the map keeps its proportions, and the smaller ratio wins.
        // For example, a 100 by 50 span on a 1000 by 1000 canvas gives min(10, 20) = 10, so the
        // map fills the width.
        val scale = minOf(size.width / (points.maxOf { it.x } - minX), size.height / (points.maxOf { it.y } - minY))
        fun toView(x: Float, y: Float) = Offset((x - minX) * scale, (y - minY) * scale)
        map.outlines.filter { it.isNotEmpty() }.forEach { outline ->
            val path = Path()
            // The path starts at the first vertex, and lineTo then visits every vertex, the first
            // one included. close joins the last vertex back to the start.
            toView(outline[0].x, outline[0].y).let { path.moveTo(it.x, it.y) }
            outline.forEach { point -> toView(point.x, point.y).let { path.lineTo(it.x, it.y) } }
            path.close()
            drawPath(path, Color.Gray, style = Stroke(width = 1f))
        }
        map.sites.forEach { site ->
            val at = toView(site.x, site.y)
            val label = textMeasurer.measure(site.id.toString())
            // Shifting by half the measured text size centres the label on the site instead of
            // placing its top-left corner there.
            translate(at.x - label.size.width / 2f, at.y - label.size.height / 2f) {
                drawText(label)
            }
        }
    }
}
