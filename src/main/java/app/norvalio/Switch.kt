/*
 * Has the same fields as Checkbox (label, boolean value, CheckChange handler and disabled flag)
 * but is a separate item type.
 */
package app.norvalio

import app.ui.compose2.TextProvider as ComposeText
import app.norvalio.CheckChange as k

data class Switch(
    val label: ComposeText,
    val value: Boolean,
    val onChange: k,
    val isDisabled: Boolean
) : EditGapItem
