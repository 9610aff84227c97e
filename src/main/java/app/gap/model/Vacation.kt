package app.gap.model

import app.absence.AbsenceType
import kotlinx.datetime.LocalDateTime as Day

/**
 * Vacation event; vacationId is null until stored and stands as its recordId.
 */
data class Vacation(
    val vacationId: Int? = null,
    val willWork: Boolean = true,
    val atOwnExpense: Boolean = false,
    val isLearning: Boolean = false,
    val fromDate: Day,
    val toDate: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(type = AbsenceType.VACATION) {

    override val recordId: Int?
        get() = vacationId
}
