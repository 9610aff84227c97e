/*
 * Names a gap's workflow as the gap API writes it and maps each one to the app's AbsenceType.
 */
package app.gap.api

import app.absence.AbsenceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The workflow of a gap as gap-api names it. */
@Serializable
enum class GapKind {
    /**
     * Each constant is read and written under its SerialName, so renaming a constant does not
     * change the name sent over the wire.
     */
    @SerialName("maternity") MATERNITY,
    @SerialName("paid_day_off") PAID_DAY_OFF,
    @SerialName("vacation") VACATION,
    @SerialName("absence") ABSENCE,
    @SerialName("illness") ILLNESS,
    @SerialName("trip") TRIP,
    @SerialName("learning") LEARNING,
    @SerialName("remote_work") REMOTE_WORK,
    @SerialName("office_work") OFFICE_WORK;

    /**
     * Maps each constant to the AbsenceType of the same name. The when has no else, so adding a
     * constant needs a matching case here.
     */
    fun toAbsenceType(): AbsenceType = when (this) {
        MATERNITY -> AbsenceType.MATERNITY
        PAID_DAY_OFF -> AbsenceType.PAID_DAY_OFF
        VACATION -> AbsenceType.VACATION
        ABSENCE -> AbsenceType.ABSENCE
        ILLNESS -> AbsenceType.ILLNESS
        TRIP -> AbsenceType.TRIP
        LEARNING -> AbsenceType.LEARNING
        REMOTE_WORK -> AbsenceType.REMOTE_WORK
        OFFICE_WORK -> AbsenceType.OFFICE_WORK
    }
}
