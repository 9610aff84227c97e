/*
 * Section title row; bigGap stays true unless a caller passes false.
 */
package listitems

import app.ui.compose2.TextProvider

data class TitleItem(val text: TextProvider, val bigGap: Boolean = true) : ListItem {
    override fun toString() = "Title(text=$text, bigGap=$bigGap)"
}
