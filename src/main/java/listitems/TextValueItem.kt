package listitems

import app.ui.compose2.TextProvider

/** A debug row: a title and its value under it. */
data class TextValueItem(val title: TextProvider, val value: TextProvider) : ListItem
