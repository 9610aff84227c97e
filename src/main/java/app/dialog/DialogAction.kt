/*
 * Holds a title string and a no-argument click callback, compared by value.
 */
package app.dialog

data class DialogAction(
    val title: String,
    val onClick: () -> Unit,
)
