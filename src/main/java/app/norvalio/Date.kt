/*
 * Immutable form item holding a labelled LocalDateTime, a withTime flag, separate date and time
 * labels, a change handler and a disabled flag.
 */
package app.norvalio

import app.ui.compose2.TextProvider as ComposeLabel
import app.ui.compose2.TextProvider as ComposeText
import kotlinx.datetime.LocalDateTime as Day
import app.norvalio.DateChange as k

data class Date(
    val label: ComposeText,
    val value: Day,
    val withTime: Boolean,
    val dateLabel: ComposeLabel,
    val timeLabel: ComposeLabel,
    val onChange: k,
    val isDisabled: Boolean
) : EditGapItem
