/*
 * Immutable record of one person's paid day off between startDay and endDay, passed to Event2
 * under AbsenceType.PAID_DAY_OFF; willWork defaults to true.
 */
package app.gap.model

import app.absence.AbsenceType
import kotlinx.datetime.LocalDateTime as Day

data class PaidDayOff(
    override val recordId: Int? = null,
    val willWork: Boolean = true,
    val startDay: Day,
    val endDay: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(AbsenceType.PAID_DAY_OFF) {
    /**
     * Lists every constructor property, with the two days labelled from and to.
     */
    override fun toString(): String {
        return "PaidDayOff(id=$recordId, willWork=${willWork}, from=${startDay}, to=$endDay," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
