package app.norvalio

import de.Day
import wc.k

/**
 * Form item whose value is a set of Days, so no Day appears twice.
 */
data class Weekday(
    val value:Set<Day>,
    val onChange: k,
    val isDisabled: Boolean
) : EditGapItem {
}
