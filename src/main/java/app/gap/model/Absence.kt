/*
 * Immutable record of one person's absence between startDay and endDay, passed to Event2 under
 * AbsenceType.ABSENCE.
 */
package app.gap.model

import app.absence.AbsenceType
import kotlinx.datetime.LocalDateTime as Day

data class Absence(
    override val recordId: Int? = null,
    val allDay: Boolean = true,
    val startDay: Day,
    val endDay: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(AbsenceType.ABSENCE) {
    /**
     * Overrides only the generated toString; equals, hashCode and copy still use every constructor
     * property.
     */
    override fun toString(): String {
        return "Absense(id=$recordId, isAllDay=${allDay}, from=${startDay}, to=$endDay, " +
                "comment=${comment}, personLogin=$personLogin)"
    }
}
