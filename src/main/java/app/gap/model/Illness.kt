/*
 * Immutable record of one person's illness between startDay and endDay, passed to Event2 under
 * AbsenceType.ILLNESS; willWork defaults to true and haveMedicalCertificate to false.
 */
package app.gap.model

import app.absence.AbsenceType
import kotlinx.datetime.LocalDateTime as Day

data class Illness(
    override val recordId: Int? = null,
    val willWork: Boolean = true,
    val haveMedicalCertificate: Boolean = false,
    val startDay: Day,
    val endDay: Day,
    val comment: String = "",
    override val personLogin: String
) : Event2(AbsenceType.ILLNESS) {
    /**
     * Lists every constructor property, with the two days labelled from and to.
     */
    override fun toString(): String {
        return "Illness(id=$recordId, willWork=${willWork}, haveMedicalCertificate=${haveMedicalCertificate}, " +
                "from=${startDay}, to=$endDay," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
