package app.effects

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Рисует тень вокруг компонента.
 */
class ShadowDrawer(
    private val paint: Paint,
    private val blurRadius: Float,
    private val maskFilter: BlurMaskFilter,
    private val color: Long,
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas

        val pt = paint.asFrameworkPaint()

        // With zero blur the mask filter is cleared, so a mask set on an earlier call does not
        // stay on the shared paint.
        pt.maskFilter = if (blurRadius.dp != 0.dp) maskFilter else null

        // The Long is read as a packed Compose Color and then converted to a framework ARGB int.
        pt.color = Color(color.toULong()).toArgb()
        val left = with(drawScope) { offsetX.dp.toPx() }
        val top = with(drawScope) { offsetY.dp.toPx() }
        // The shadow keeps the full composable size and is shifted by the offset. For example, a
        // 100×50 px box with an offset of 4 px spans 4..104 by 4..54.
        val right = drawScope.size.width + left
        val bottom = drawScope.size.height + top

        if (cornerRadius.dp > 0.dp)
        // Тень со скруглёнными углами
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                with(drawScope) { cornerRadius.dp.toPx() },
                with(drawScope) { cornerRadius.dp.toPx() },
                paint
            )
        else
            canvas.drawRect(left, top, right, bottom, paint)
    }
}
