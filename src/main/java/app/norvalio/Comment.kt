/*
 * Immutable form item carrying free text and the TextChange handler bound to it.
 */
package app.norvalio

import app.norvalio.TextChange as k

data class Comment(
    val value:String,
    val onChange: k
) : EditGapItem {
}
