/*
 * Immutable form item holding a labelled boolean value, its change handler and a disabled flag.
 */
package app.norvalio

import app.ui.compose2.TextProvider as ComposeText
import app.norvalio.CheckChange as k

data class Checkbox(
    val label: ComposeText,
    val value: Boolean,
    val onChange: k,
    val isDisabled: Boolean
) : EditGapItem {
}
