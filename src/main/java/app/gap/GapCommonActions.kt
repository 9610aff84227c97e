/*
 * Edits the fields every absence form shares. Date changes are passed to StateUpdater, and a
 * comment change replaces gapState with a copy of the current gap.
 */
package app.gap

import app.gap.model.Absence
import app.gap.model.Illness
import app.gap.model.Learning
import app.gap.model.OfficeWork
import app.gap.model.PaidDayOff
import app.gap.model.RemoteWork
import app.gap.model.Trip
import app.gap.model.Vacation
import kotlinx.datetime.LocalDateTime as Day

/**
 * What every absence form has (GapStateBuilder): its two dates and its comment, written into the
 * editor's gap.
 */
class GapCommonActions(private val viewModel: GapEditViewModel) {

    /**
     * Each date change goes through a new StateUpdater instead of editing gapState here.
     */
    fun onFromChange(day: Day) = StateUpdater(viewModel).setDateFrom(day)

    fun onToChange(day: Day) = StateUpdater(viewModel).setDateTo(day)

    fun onCommentChange(comment: String) {
        val state = viewModel.gapState
        // Every gap class except Trip gets a copy with the new comment. A Trip is written back
        // unchanged.
        state.value = when (val gap = state.value) {
            is Absence -> gap.copy(comment = comment)
            is RemoteWork -> gap.copy(comment = comment)
            is OfficeWork -> gap.copy(comment = comment)
            is Vacation -> gap.copy(comment = comment)
            is PaidDayOff -> gap.copy(comment = comment)
            is Illness -> gap.copy(comment = comment)
            is Learning -> gap.copy(comment = comment)
            is Trip -> gap
            // With no gap loaded, the function returns and leaves the state as it is instead of
            // writing null.
            null -> return
        }
    }
}
