/*
 * Draws a filled, outlined rounded shape in a single color onto a fixed-size bitmap, 470 by 300
 * pixels when wide and 300 by 300 otherwise, then shows it as a Glance image scaled to fit,
 * followed by a small text label. The stroke width arrives as a dp value and is converted to
 * pixels with the display density read from the Glance context.
 */
package onboarding.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * Bitmap content
 *
 * @param isWide Is wide
 * @param strokeWidth Stroke width
 * @param color Color
 * @param text Text
 */
@Composable
fun OnboardingBitmapContent(isWide: Boolean, strokeWidth: Float, color: Color, text: String) {
    val bitmap = Bitmap.createBitmap(if (isWide) 470 else 300, 300, Bitmap.Config.ARGB_8888)

    val canvas = android.graphics.Canvas(bitmap)

    val radius = 150F

    val context = LocalContext.current

    val density = context.resources.displayMetrics.density

    // The fraction is dropped before scaling, so strokeWidth 2.7 at density 3 gives 6 px rather
    // than 8.1. That pixel value insets every edge and shrinks the corner radius.
    val strokeWidthPx = strokeWidth.toInt() * density

    val insetStart = strokeWidthPx
    val insetEndWide = 470F - strokeWidthPx
    val insetEndSquare = 300F - strokeWidthPx

    val fillPaint = Paint()
    fillPaint.color = color.toArgb()
    fillPaint.style = Paint.Style.FILL_AND_STROKE

    // The corner radius always equals half the inset height. With 6 px the rect spans 6 to 294
    // with radius 144, so the square case draws a circle and the wide case a pill.
    canvas.drawRoundRect(
        insetStart,
        insetStart,
        if (isWide) insetEndWide else insetEndSquare,
        insetEndSquare,
        radius - strokeWidthPx,
        radius - strokeWidthPx,
        fillPaint
    )

    val paint = Paint()
    paint.color = color.toArgb()
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth.toInt() * density

    // The outline repeats the same rect and color. A stroke is centered on the edge, so half of it
    // extends outward into the inset margin.
    canvas.drawRoundRect(
        insetStart,
        insetStart,
        if (isWide) insetEndWide else insetEndSquare,
        insetEndSquare,
        radius - strokeWidthPx,
        radius - strokeWidthPx,
        paint
    )

    Image(
        provider = ImageProvider(bitmap),
        contentDescription = "",
        modifier = GlanceModifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )

    Text(
        text = text,
        style = TextStyle(
            color = ColorProvider(AppTheme.colors.secondaryColors.primary),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
        )
    )
}
