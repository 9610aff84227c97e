package app.gap.model

import absence.AbsenceType
import calendar.Day

/**
 * Fixed to AbsenceType.REMOTE_WORK. It has the same repeat fields as OfficeWork, without officeId
 * and needBook. Because repeatDays is a Set, repeated day numbers are kept once.
 */
data class RemoteWork(
    override val recordId: Int?,
    val periodicGapID: Int?,
    val repeatEveryWeek: Boolean,
    val repeatDays: Set<Int>,
    val periodicDateTo: Day?,
    val from: Day,
    val to: Day,
    val comment: String,
    override val personLogin: String
) : Event2(AbsenceType.REMOTE_WORK) {
    override fun toString(): String {
        return "RemoteWork(id=$recordId, periodicGapID=${periodicGapID},"+
                " repeatEveryWeek=${repeatEveryWeek}, repeatDays=${repeatDays}, periodicDateTo=${periodicDateTo},"+
                " from=${from}, to=$to," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
