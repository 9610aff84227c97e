package app.typography

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's three font families, one per weight. The app ships no font files: the system sans
 * serif in its regular, medium and bold faces stands in.
 */
object AppFonts {
    val fontFamilyRegular: FontFamily = FontFamily(Typeface.create("sans-serif", Typeface.NORMAL))
    val fontFamilyMedium: FontFamily = FontFamily(Typeface.create("sans-serif-medium", Typeface.NORMAL))
    val fontFamilyBold: FontFamily = FontFamily(Typeface.create("sans-serif", Typeface.BOLD))
}
