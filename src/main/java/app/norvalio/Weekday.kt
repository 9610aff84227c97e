/*
 * Form item holding a Set of DayOfWeek values, so each day appears at most once.
 */
package app.norvalio

import java.time.DayOfWeek as Day
import app.norvalio.DaysChange as k

data class Weekday(
    val value:Set<Day>,
    val onChange: k,
    val isDisabled: Boolean
) : EditGapItem {
}
