/*
 * Immutable record of one person's trip, passed to Event2 under AbsenceType.TRIP, holding only the
 * id, the two days, a comment and the login.
 */
package app.gap.model

import app.absence.AbsenceType
import kotlinx.datetime.LocalDateTime as Day

data class Trip(
    override val recordId: Int? = null,
    val startDay: Day,
    val endDay: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(AbsenceType.TRIP) {
    override fun toString(): String {
        return "Trip(id=$recordId, from=${startDay}, to=$endDay," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
