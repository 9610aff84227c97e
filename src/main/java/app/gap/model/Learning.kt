package app.gap.model

import absence.AbsenceType
import calendar.Day

/**
 * Fixed to AbsenceType.LEARNING. isAllDay and willWork are independent flags; neither one
 * constrains the other or the from–to range.
 */
data class Learning(
    override val recordId: Int?,
    val isAllDay: Boolean,
    val willWork: Boolean,
    val from: Day,
    val to: Day,
    val comment: String,
    override val personLogin: String
) : Event2(AbsenceType.LEARNING) {
    override fun toString(): String {
        return "Learning(id=$recordId, isAllDay=${isAllDay}, willWork=${willWork}," +
                " from=${from}, to=$to," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
