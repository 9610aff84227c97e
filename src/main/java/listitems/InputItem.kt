/*
 * Text-input row carrying its title, hint, current text and a callback taking a String.
 */
package listitems

import app.ui.compose2.TextProvider

data class InputItem(val title: TextProvider, val hint: String, val text: String, val onTextChanged: (String) -> Unit) : ListItem {
    override fun toString() = "Input(title=$title, hint=$hint, text=$text, onTextChanged=$onTextChanged)"
}
