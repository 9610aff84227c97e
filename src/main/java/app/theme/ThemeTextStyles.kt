@file:JvmName("ThemeTextStyles")

package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/** A text style of the app's scale: a size and line height in one of its font families. */
@JvmName("of")
fun textStyleOf(fontSize: TextUnit, fontFamily: FontFamily, lineHeight: TextUnit): TextStyle =
    TextStyle(fontSize = fontSize, fontFamily = fontFamily, lineHeight = lineHeight)
