/*
 * Immutable record of one person's office work in the office given by officeId, with fields for
 * weekly repetition: repeatEveryWeek, repeatDays and periodicDateTo. As a data class, its equals
 * and copy cover all eleven constructor properties. repeatDays is a Set, so each DayOfWeek appears
 * in it at most once.
 */
package app.gap.model

import app.absence.AbsenceType
import java.time.DayOfWeek
import kotlinx.datetime.LocalDateTime as Day

/**
 * Fixed to AbsenceType.OFFICE_WORK. repeatDays is stored as given, with no check against
 * repeatEveryWeek. periodicGapId and periodicDateTo may be null.
 */
data class OfficeWork(
        override val recordId: Int? = null,
        val periodicGapId: Int? = null,
        val repeatEveryWeek: Boolean = false,
        val repeatDays: Set<DayOfWeek> = emptySet(),
        val officeId: Int,
        val needBook: Boolean = false,
        val periodicDateTo: Day? = null,
        val startDay: Day,
        val endDay: Day,
        val comment: String = "",
        override val personLogin: String
) : Event2(AbsenceType.OFFICE_WORK) {
    /**
     * A null periodicGapId or periodicDateTo prints as null, and repeatDays prints in its Set's
     * iteration order.
     */
    override fun toString(): String {
        return "OfficeWork(id=$recordId, periodicGapID=${periodicGapId}," +
                " repeatEveryWeek=${repeatEveryWeek}, repeatDays=${repeatDays}, officeId=${officeId}," +
                " needBook=${needBook}, periodicDateTo=${periodicDateTo}," +
                " from=${startDay}, to=${endDay}," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
