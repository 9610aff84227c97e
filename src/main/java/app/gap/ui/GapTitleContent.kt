/*
 * Glance composable drawing the localized plural_gaps title as one medium-weight 16sp text in the
 * theme's primary color.
 */
package app.gap.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.R
import app.theme.ThemeDefaults

@Composable
fun ColumnScope.GapTitleContent() {
    // Holds the resolved plural_gaps string text.
    val context = LocalContext.current.getString(R.string.plural_gaps)
    val fontSize = 16.sp
    // Wrapped in Color below, so this is a numeric color value.
    val primaryTextColor = ThemeDefaults.localColors.current.textColors.primary
    val fontWeight = FontWeight.Medium

    val textStyle = TextStyle(
        color = ColorProvider(Color(primaryTextColor)),
        fontSize = fontSize,
        fontWeight = fontWeight,
    )

    // The 52dp vertical padding spaces the title, and longer text wraps up to three lines.
    Text(
        text = context,
        modifier = GlanceModifier.padding(vertical = 52.dp),
        style = textStyle,
        maxLines = 3,
    )
}
