package app.gap.model

import app.absence.AbsenceType
import app.calendar.Day

/**
 * Vacation event; id is null until stored, and both getters expose private fields.
 */
data class Vacation(
    private val id: Int?,
    val willWork: Boolean,
    val atOwnExpense: Boolean,
    val isLearning: Boolean,
    val from: Day,
    val to: Day,
    val comment: String,
    private val personLogin: String
) : Event2(type = AbsenceType.VACATION) {

    override fun getVacationId(): Int? {
        return id
    }

    override fun getPersonLogin(): String {
        return personLogin
    }
}
