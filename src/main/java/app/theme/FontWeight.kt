/*
 * Maps each of three font weights to its font family from AppFonts, looked up on every read.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily
import app.typography.AppFonts

enum class FontWeight {
    Regular, Medium, Bold;

    val fontFamily: FontFamily
        get() = when (this) {
            Regular -> AppFonts.fontFamilyRegular
            Medium -> AppFonts.fontFamilyMedium
            Bold -> AppFonts.fontFamilyBold
        }
}
