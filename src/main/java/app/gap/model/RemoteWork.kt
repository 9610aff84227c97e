/*
 * Immutable record of one person's remote work, passed to Event2 under AbsenceType.REMOTE_WORK,
 * with the same repetition fields as OfficeWork but no officeId or needBook. repeatDays defaults
 * to an empty set, and periodicGapId and periodicDateTo default to null.
 */
package app.gap.model

import app.absence.AbsenceType
import java.time.DayOfWeek
import kotlinx.datetime.LocalDateTime as Day

data class RemoteWork(
    override val recordId: Int? = null,
    val periodicGapId: Int? = null,
    val repeatEveryWeek: Boolean = false,
    val repeatDays: Set<DayOfWeek> = emptySet(),
    val periodicDateTo: Day? = null,
    val startDay: Day,
    val endDay: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(AbsenceType.REMOTE_WORK) {
    /**
     * Nullable fields print as null.
     */
    override fun toString(): String {
        return "RemoteWork(id=$recordId, periodicGapID=${periodicGapId},"+
                " repeatEveryWeek=${repeatEveryWeek}, repeatDays=${repeatDays}, periodicDateTo=${periodicDateTo},"+
                " from=${startDay}, to=$endDay," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
