package app.gap.model

import absence.AbsenceType
import calendar.Day

/**
 * Fixed to AbsenceType.ILLNESS. recordId may be null. Both flags are stored as given, with no
 * check against from or to.
 */
data class Illness(
    override val recordId: Int?,
    val willWork: Boolean,
    val haveMedicalCertificate: Boolean,
    val from: Day,
    val to: Day,
    val comment: String,
    override val personLogin: String
) : Event2(AbsenceType.ILLNESS) {
    override fun toString(): String {
        return "Illness(id=$recordId, willWork=${willWork}, haveMedicalCertificate=${haveMedicalCertificate}, " +
                "from=${from}, to=$to," +
                " comment=${comment}, personLogin=$personLogin)"
    }
}
