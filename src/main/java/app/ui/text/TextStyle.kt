/*
 * Holds the color, font size, font weight and alignment of a text style and compares styles by all
 * four values. hashCode combines the same four values, so equal styles hash alike. toString also
 * prints fontStyle, textDecoration and fontFamily, always as null.
 */
package app.ui.text

import app.ui.theme.ThemeState
import app.ui.unit.ColorRef

class TextStyle(
    val color: ThemeState = TextDefaults.color,
    val fontSize: ColorRef? = null,
    val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (color != other.color) return false
        if (fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false
        if (textAlign != other.textAlign) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        // fontStyle and textDecoration are always null and add nothing but their factor
        result = 29791 * result + (textAlign?.hashCode() ?: 0)
        // fontFamily is always null
        return 31 * result
    }

    override fun toString(): String {
        return "TextStyle(color=" + color + ", fontSize=" + fontSize + ", fontWeight=" + fontWeight +
            ", fontStyle=null, textDecoration=null, textAlign=" + textAlign + ", fontFamily=null)"
    }
}
