/*
 * Draws one frame of the map overlay: it sets a pan-and-zoom transform, then paints office
 * outlines, site labels, the from point, the selected point and beacon dots, each later layer on
 * top. It reads the tracker's map, the render model and the selection state anew on each call.
 */
package app.positioning

import drawscope.DrawScope
import drawscope.Fill
import drawscope.Stroke
import geometry.Offset
import geometry.Size
import graphics.Colors
import graphics.Matrix
import graphics.Palette
import graphics.Path
import graphics.SolidBrush
import runtime.MutableState
import text.AnnotatedString
import text.TextLayouter
import text.TextOverflow
import text.TextStyle
import text.drawText

private class OverlayRenderer(
    private val matrix: Matrix,
    val tracker: BeaconTracker,
    val scale: MutableState<Float>,
    val offset: MutableState<Offset>,

    val labels: MutableState<RenderModel>,

    val textLayouter: TextLayouter,
    val textStyle: TextStyle,
    val selectedPoint: MutableState<GridPoint?>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // The matrix is reused across frames, so it is reset before each build.
        matrix.reset()
        // Translating to the canvas centre before scaling and back afterwards makes the zoom act
        // about the middle of the view, with offset added as the pan.
        matrix.translate((scope.size.width / 2), (scope.size.height / 2))
        matrix.scale(scale.value, scale.value)
        matrix.translate(offset.value.x - scope.size.width / 2, offset.value.y - scope.size.height / 2)
        scope.drawContext.transform.transform(matrix)
        // the matrix is left holding the inverse of the applied transform
        matrix.invert()

        tracker.officeMap.outlines.forEach { extra ->
            val path = Path()
            val contour = extra as List<GridPoint>
            // Each contour needs at least one point, since its first point is read directly.
            path.moveTo(contour[0].x, contour[0].y)
            for (it in contour) {
                path.lineTo(it.x, it.y)
            }
            path.close()
            scope.drawPath(path, SolidBrush(Colors.fromValue(0x1FFFFFFF)), style = Fill)
            scope.drawPath(path, SolidBrush(Palette.outline), style = Stroke(width = 1f))
        }

        labels.value.labels.forEach {
            val paragraph = textLayouter.layout(
                text = AnnotatedString(it.number),
                contentStyle = textStyle,
                maxLines = Int.MAX_VALUE,
                softWrap = true,
                overflow = TextOverflow.Clip
            )
            val size = paragraph.size
            // Centres the label on its point: for a label at (50, 20) with text 10 by 6, the
            // top-left is (45, 17), the box is 12 by 8 and the text starts at (46, 18), leaving a
            // one-unit margin.
            val offset = Offset(
                x = it.x - size.width / 2,
                y = it.y - size.height / 2
            )

            scope.drawRect(
                color = if (it.highlighted) Palette.labelHighlighted else Palette.labelDefault,
                topLeft = offset,
                size = Size(size.width + 2f, size.height + 2f)
            )

            scope.drawText(paragraph, topLeft = offset + Offset(1f, 1f))
        }

        labels.value.from?.let {
            scope.drawCircle(
                color = Palette.pointColor,
                radius = 3f,
                center = Offset(it.x, it.y)
            )
        }

        selectedPoint.value?.let {
            scope.drawCircle(
                color = Palette.headingColor,
                radius = 3f,
                center = Offset(it.x, it.y)
            )
        }

        labels.value.beacons.forEach {
            scope.drawCircle(
                color = Palette.withAlpha(it.weight.toFloat(), Palette.avatarColor),
                radius = 0.5f,
                center = Offset(it.point.x, it.point.y)
            )
        }
    }

}
