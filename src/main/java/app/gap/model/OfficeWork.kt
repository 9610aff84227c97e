package app.gap.model

import absence.AbsenceType
import calendar.Day

/**
 * Fixed to AbsenceType.OFFICE_WORK. repeatDays is stored as given, with no check against
 * repeatEveryWeek. periodicGapID and periodicDateTo may be null.
 */
data class OfficeWork(
        override val recordId: Int?,
        val periodicGapID: Int?,
        val repeatEveryWeek: Boolean,
        val repeatDays: Set<Int>,
        val officeId: Int,
        val needBook: Boolean,
        val periodicDateTo: Day?,
        val from: Day,
        val to: Day,
        val comment: String,
        override val personLogin: String
) : Event2(AbsenceType.OFFICE_WORK) {
    /**
     * Replaces the generated toString and prints recordId under the label id.
     */
    override fun toString(): String {
        return "OfficeWork(id=$recordId, periodicGapID=${periodicGapID}," +
                " repeatEveryWeek=${repeatEveryWeek}, repeatDays=${repeatDays}, officeId=${officeId}," +
                " needBook=${needBook}, periodicDateTo=${periodicDateTo}," +
                " from=${from}, to=${to}," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
