/*
 * Immutable record of one person's learning period, passed to Event2 under AbsenceType.LEARNING;
 * allDay and willWork both default to true.
 */
package app.gap.model

import app.absence.AbsenceType
import kotlinx.datetime.LocalDateTime as Day

data class Learning(
    override val recordId: Int? = null,
    val allDay: Boolean = true,
    val willWork: Boolean = true,
    val startDay: Day,
    val endDay: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(AbsenceType.LEARNING) {
    /**
     * Day is the kotlinx LocalDateTime, so from and to print a date together with a time of day.
     */
    override fun toString(): String {
        return "Learning(id=$recordId, isAllDay=${allDay}, willWork=${willWork}," +
                " from=${startDay}, to=$endDay," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
