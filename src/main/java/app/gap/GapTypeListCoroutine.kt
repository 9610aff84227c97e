/*
 * Builds the selectable gap-type list for the screen model from eight fixed types, each mapped to
 * a title, an icon and a tap handler. The resulting items replace gapListState's value and keep
 * the order of the list. Tapping an item calls onGapSelected with the type that item was built
 * from.
 */
package app.gap

import app.absence.AbsenceType
import app.norvalio.GapListItem
import icons.iconOf
import ui.UiResources

internal suspend fun GapTypeListCoroutine(screenModel: GapScreenModel) {
    // Only these eight types are offered, and their order here becomes the order of the items.
    screenModel.gapListState.value = listOf(
        AbsenceType.ABSENCE,
        AbsenceType.REMOTE_WORK,
        AbsenceType.OFFICE_WORK,
        AbsenceType.VACATION,
        AbsenceType.PAID_DAY_OFF,
        AbsenceType.ILLNESS,
        AbsenceType.LEARNING,
        AbsenceType.TRIP
    ).map { gapType ->
        val onTap = { screenModel.onGapSelected(gapType) }
        // A when expression without else must cover every AbsenceType value, so branches for types
        // outside the list above are never reached from here.
        val title = when (gapType) {
            AbsenceType.ABSENCE -> UiResources.absenceTitle.toLazyWrapper()
            AbsenceType.REMOTE_WORK -> UiResources.remoteWorkTitle.toLazyWrapper()
            AbsenceType.OFFICE_WORK -> UiResources.officeWorkTitle.toLazyWrapper()
            AbsenceType.VACATION -> UiResources.vacationTitle.toLazyWrapper()
            AbsenceType.PAID_DAY_OFF -> UiResources.paidDayOffTitle.toLazyWrapper()
            // ILLNESS, SICK_LEAVE and FAMILY_CIRCUMSTANCES all share illnessTitle.
            AbsenceType.ILLNESS -> UiResources.illnessTitle.toLazyWrapper()
            AbsenceType.SICK_LEAVE -> UiResources.illnessTitle.toLazyWrapper()
            AbsenceType.FAMILY_CIRCUMSTANCES -> UiResources.illnessTitle.toLazyWrapper()
            AbsenceType.LEARNING -> UiResources.learningTitle.toLazyWrapper()
            AbsenceType.TRIP -> UiResources.tripTitle.toLazyWrapper()
            AbsenceType.RELOCATION -> UiResources.relocationTitle.toLazyWrapper()
            // Maternity reads as an absence; conferences go out as trips (LeaveTypes).
            AbsenceType.MATERNITY -> UiResources.absenceTitle.toLazyWrapper()
            AbsenceType.CONFERENCE_TRIP, AbsenceType.CONFERENCE -> UiResources.tripTitle.toLazyWrapper()
        }
        val icon = when (gapType) {
            AbsenceType.ABSENCE -> UiResources.absenceIcon.iconOf()
            AbsenceType.REMOTE_WORK -> UiResources.remoteWorkIcon.iconOf()
            AbsenceType.OFFICE_WORK -> UiResources.officeWorkIcon.iconOf()
            AbsenceType.VACATION -> UiResources.vacationIcon.iconOf()
            AbsenceType.PAID_DAY_OFF -> UiResources.paidDayOffIcon.iconOf()
            // ILLNESS has its own title but uses absenceIcon, the same icon as SICK_LEAVE,
            // FAMILY_CIRCUMSTANCES and MATERNITY.
            AbsenceType.ILLNESS -> UiResources.absenceIcon.iconOf()
            AbsenceType.SICK_LEAVE -> UiResources.absenceIcon.iconOf()
            AbsenceType.FAMILY_CIRCUMSTANCES -> UiResources.absenceIcon.iconOf()
            AbsenceType.LEARNING -> UiResources.learningIcon.iconOf()
            AbsenceType.TRIP -> UiResources.tripIcon.iconOf()
            AbsenceType.RELOCATION -> UiResources.relocationIcon.iconOf()
            AbsenceType.MATERNITY -> UiResources.absenceIcon.iconOf()
            AbsenceType.CONFERENCE_TRIP, AbsenceType.CONFERENCE -> UiResources.tripIcon.iconOf()
        }
        // The onTap closure captures this item's gapType, so each row selects its own type.
        GapListItem(
            title,
            icon,
            onTap
        )
    }
}
