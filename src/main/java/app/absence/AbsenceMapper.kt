package app.absence

import app.booking2.BookingPeriod
import app.gap.api.Gap
import app.gap.model.Absence
import app.gap.model.Event2 as GapDomain
import app.gap.model.Illness
import app.gap.model.Learning
import app.gap.model.OfficeWork
import app.gap.model.PaidDayOff
import app.gap.model.RemoteWork
import app.gap.model.Trip
import app.gap.model.Vacation

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class AbsenceMapper {

    /**
     * Because this `when` is an expression with no `else`, its `is` branches must cover every
     * subtype of `GapDomain`, so adding a subtype forces a new branch here.
     */
    fun toApiModel(gapDomain: GapDomain, login: String): Gap {
        val leaveType = LeaveTypes.mapLeaveType(gapDomain.type)
        // `Gap` fields a branch does not pass fall back to `Gap`'s own defaults. Examples: `Trip`
        // sets neither `willWork` nor `fullDay`, and `Vacation` sets no `fullDay`. `Absence`
        // forces `willWork` to false, while `Illness` and `PaidDayOff` force `fullDay` to true.
        return when (gapDomain) {
            is Absence -> Gap(
                id = gapDomain.recordId,
                leaveType = leaveType,
                userLogin = login,
                startDay = gapDomain.startDay,
                endDay = gapDomain.endDay,
                willWork = false,
                fullDay = gapDomain.allDay,
                comment = gapDomain.comment,
            )

            is Illness -> Gap(
                id = gapDomain.recordId,
                leaveType = leaveType,
                userLogin = login,
                startDay = gapDomain.startDay,
                endDay = gapDomain.endDay,
                willWork = gapDomain.willWork,
                fullDay = true,
                medicalCert = gapDomain.haveMedicalCertificate,
                comment = gapDomain.comment,
            )

            is Learning -> Gap(
                id = gapDomain.recordId,
                leaveType = leaveType,
                userLogin = login,
                startDay = gapDomain.startDay,
                endDay = gapDomain.endDay,
                willWork = gapDomain.willWork,
                fullDay = gapDomain.allDay,
                comment = gapDomain.comment,
            )

            is OfficeWork -> {
                // The repeat days become API strings in the iteration order of `repeatDays`, so
                // {MONDAY, FRIDAY} yields ["0", "4"].
                val daysOfWeek = gapDomain.repeatDays.map { DayOfWeekMapper.toApiString(it) }
                val unit = if (gapDomain.repeatEveryWeek) "week" else null
                Gap(
                    id = gapDomain.recordId,
                    periodicId = gapDomain.periodicGapId,
                    leaveType = leaveType,
                    userLogin = login,
                    startDay = gapDomain.startDay,
                    endDay = gapDomain.endDay,
                    officeId = gapDomain.officeId,
                    period = gapDomain.repeatEveryWeek,
                    days = daysOfWeek,
                    periodicDateTo = gapDomain.periodicDateTo,
                    periodUnit = unit,
                    fullDay = true,
                    bookingMode = if (gapDomain.needBook) "table_autobooking" else "nolocation",
                    comment = gapDomain.comment,
                )
            }

            is RemoteWork -> {
                // This branch is the same as the office branch without `officeId` and
                // `bookingMode`.
                val daysOfWeek = gapDomain.repeatDays.map { DayOfWeekMapper.toApiString(it) }
                val unit = if (gapDomain.repeatEveryWeek) "week" else null
                Gap(
                    id = gapDomain.recordId,
                    periodicId = gapDomain.periodicGapId,
                    leaveType = leaveType,
                    userLogin = login,
                    startDay = gapDomain.startDay,
                    endDay = gapDomain.endDay,
                    period = gapDomain.repeatEveryWeek,
                    days = daysOfWeek,
                    periodicDateTo = gapDomain.periodicDateTo,
                    periodUnit = unit,
                    fullDay = true,
                    comment = gapDomain.comment,
                )
            }

            is PaidDayOff -> Gap(
                id = gapDomain.recordId,
                leaveType = leaveType,
                userLogin = login,
                startDay = gapDomain.startDay,
                endDay = gapDomain.endDay,
                willWork = gapDomain.willWork,
                fullDay = true,
                comment = gapDomain.comment,
            )

            is Trip -> Gap(
                id = gapDomain.recordId,
                leaveType = leaveType,
                userLogin = login,
                startDay = gapDomain.startDay,
                endDay = gapDomain.endDay,
                comment = gapDomain.comment,
            )

            is Vacation -> Gap(
                id = gapDomain.vacationId,
                leaveType = leaveType,
                userLogin = login,
                startDay = gapDomain.fromDate,
                endDay = gapDomain.toDate,
                willWork = gapDomain.willWork,
                atOwnExpense = gapDomain.atOwnExpense,
                isLearning = gapDomain.isLearning,
                comment = gapDomain.comment,
            )
        }
    }


    /**
     * Returns null for any absence type not listed below. Office work requires a non-null
     * `gap.officeId`, because `!!` throws `NullPointerException` otherwise.
     */
    fun toDomainModel(gap: Gap, personLogin: String): GapDomain? {
        val type = gap.leaveType.toAbsenceType()
        // A missing days list becomes empty, so the repeat days become an empty set rather than
        // failing.
        val days = gap.days ?: emptyList()

        return when (type) {
            // A missing `willWork` defaults to true, and the API's `fullDay` is ignored for this
            // type.
            AbsenceType.PAID_DAY_OFF -> PaidDayOff(
                recordId = gap.id,
                willWork = gap.willWork ?: true,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // Vacations use their own field names (`vacationId`, `fromDate`, `toDate`). A missing
            // `atOwnExpense` or `isLearning` defaults to false, and a missing `willWork` defaults
            // to true.
            AbsenceType.VACATION -> Vacation(
                vacationId = gap.id,
                willWork = gap.willWork ?: true,
                atOwnExpense = gap.atOwnExpense ?: false,
                isLearning = gap.isLearning ?: false,
                fromDate = gap.startDay,
                toDate = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // A missing `medicalCert` means no certificate, and a missing `willWork` defaults to
            // true.
            AbsenceType.ILLNESS -> Illness(
                recordId = gap.id,
                willWork = gap.willWork ?: true,
                haveMedicalCertificate = gap.medicalCert ?: false,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // Both `allDay` and `willWork` default to true when the API leaves them out.
            AbsenceType.LEARNING -> Learning(
                recordId = gap.id,
                allDay = gap.fullDay ?: true,
                willWork = gap.willWork ?: true,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // Maternity leave and a plain absence map to the generic Absence model, with fullDay
            // defaulting to true.
            AbsenceType.MATERNITY, AbsenceType.ABSENCE -> Absence(
                recordId = gap.id,
                allDay = gap.fullDay ?: true,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // A null period unit is passed as an empty string. Repeat days drop unknown strings,
            // so ["0", "4", "x"] becomes {MONDAY, FRIDAY}.
            AbsenceType.REMOTE_WORK -> RemoteWork(
                recordId = gap.id,
                periodicGapId = gap.periodicId,
                repeatEveryWeek = TimeUnits.parsePeriod(gap.periodUnit ?: "") == BookingPeriod.WEEK,
                repeatDays = DayOfWeekMapper.toDaysOfWeek(days),
                periodicDateTo = gap.periodicDateTo,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // `needBook` is true only for exactly "table_autobooking", so a null mode,
            // "nolocation" or any other value leaves booking off.
            AbsenceType.OFFICE_WORK -> OfficeWork(
                recordId = gap.id,
                periodicGapId = gap.periodicId,
                repeatEveryWeek = TimeUnits.parsePeriod(gap.periodUnit ?: "") == BookingPeriod.WEEK,
                repeatDays = DayOfWeekMapper.toDaysOfWeek(days),
                officeId = gap.officeId!!,
                needBook = (gap.bookingMode ?: "") == "table_autobooking",
                periodicDateTo = gap.periodicDateTo,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // Trips keep only id, dates, comment and login, so any `willWork` or `fullDay` from
            // the API is dropped.
            AbsenceType.TRIP -> Trip(
                recordId = gap.id,
                startDay = gap.startDay,
                endDay = gap.endDay,
                comment = gap.comment,
                personLogin = personLogin,
            )

            // Types without a domain model are not mapped
            else -> null
        }
    }
}
