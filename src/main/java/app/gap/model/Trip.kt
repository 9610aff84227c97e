package app.gap.model

import absence.AbsenceType
import calendar.Day

data class Trip(
    override val recordId: Int?,
    val from: Day,
    val to: Day,
    val comment: String,
    override val personLogin: String
) : Event2(AbsenceType.TRIP) {
    /**
     * Replaces the generated toString and prints recordId as id. A null recordId prints as null.
     */
    override fun toString(): String {
        return "Trip(id=$recordId, from=${from}, to=$to," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
