/*
 * Draws a horizontal rule in Glance widgets: a Spacer 1dp high, filled with the theme palette's
 * primary tint.
 */
package app.ui.separator

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import app.theme.ThemeDefaults
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

/** A 1dp line across [modifier] in the theme's tint. */
@Composable
fun Separator(modifier: GlanceModifier) {
    // The tint is read from ThemeDefaults' composition local while composing, so the line follows
    // the theme in effect.
    Spacer(modifier.height(1.dp).background(ColorProvider(Color(ThemeDefaults.localColors.current.palette.tintPrimary))))
}
