package app.gap.model

import absence.AbsenceType
import calendar.Day

/**
 * Passes the fixed AbsenceType.ABSENCE to Event2. The from and to days are stored as given, with
 * no check.
 */
data class Absence(
    override val recordId: Int?,
    val isAllDay: Boolean,
    val from: Day,
    val to: Day,
    val comment: String,
    override val personLogin: String
) : Event2(AbsenceType.ABSENCE) {
    override fun toString(): String {
        return "Absense(id=$recordId, isAllDay=${isAllDay}, from=${from}, to=$to, " +
                "comment=${comment}, personLogin=$personLogin)"
    }
}
