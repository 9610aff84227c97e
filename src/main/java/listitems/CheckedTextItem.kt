/*
 * Immutable list row holding display text, a checked state and a click callback.
 */
package listitems

import app.ui.compose2.TextProvider

data class CheckedTextItem(val text: TextProvider, val checked: Boolean, val onClick: () -> Unit) : ListItem {
    override fun toString() = "CheckedText(text=$text, checked=$checked, onClick=$onClick)"
}
