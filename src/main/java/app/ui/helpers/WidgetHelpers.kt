package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * The widget members of AppHelpers that the calendar widget's layout (app/calendar/ui) calls; the
 * merged AppHelpers.kt beside it stays out of the build.
 */
object AppHelpers {
    /** [modifier] drawn over [image]. */
    fun imageBackground(modifier: GlanceModifier, image: ImageProvider): GlanceModifier = modifier.background(image)

    /** A centred counter in [color]; a [raw] counter (past 99) is drawn smaller. */
    @Composable
    fun CounterText(text: String, modifier: GlanceModifier, raw: Boolean, color: Color, size: Dp) {
        Text(text, modifier, TextStyle(ColorProvider(color), if (raw) 10.sp else 12.sp, FontWeight.Medium, textAlign = TextAlign.Center))
    }
}
