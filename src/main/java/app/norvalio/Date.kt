package app.norvalio

import app.ui.compose2.ComposeLabel
import app.ui.compose2.ComposeText
import de.Day
import wc.k

/**
 * Form item for a Day; withTime decides if a time is picked too, with its own label.
 */
data class Date(
    val label: ComposeText,
    val value: Day,
    val withTime: Boolean,
    val dateLabel: ComposeLabel,
    val timeLabel: ComposeLabel,
    val onChange: k,
    val isDisabled: Boolean
) : EditGapItem
