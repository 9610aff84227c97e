/*
 * Translates an absence type into its gap kind, choosing by the constant's ordinal position rather
 * than its name, so reordering AbsenceType changes the result.
 */
package app.absence;

import app.gap.api.GapKind;

public final class LeaveTypes {
    public static GapKind mapLeaveType(AbsenceType absenceType) {
        switch (absenceType.ordinal()) {
            case 0:
                return GapKind.MATERNITY;
            case 1:
                return GapKind.PAID_DAY_OFF;
            case 2:
                return GapKind.VACATION;
            case 3:
                return GapKind.ABSENCE;
            case 4:
                return GapKind.ILLNESS;
            // Ordinals 5, 6 and 7 all map to TRIP.
            case 5:
            case 6:
            case 7:
                return GapKind.TRIP;
            case 8:
                return GapKind.LEARNING;
            case 9:
                return GapKind.REMOTE_WORK;
            case 10:
                return GapKind.OFFICE_WORK;
            // Reached for an ordinal of 11 or more; a null argument fails earlier, on ordinal().
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
