/*
 * Sets willWork by copying the editor's gap, but only when that gap is a PaidDayOff; otherwise
 * nothing changes.
 */
package app.gap

import app.gap.model.PaidDayOff

/** The paid-day-off form's head-will-work box (GapStateBuilder). */
class PaidDayOffGapActions(private val viewModel: GapEditViewModel) {

    fun onWillWorkChange(willWork: Boolean) {
        val gap = viewModel.gapState.value as? PaidDayOff ?: return
        viewModel.gapState.value = gap.copy(willWork = willWork)
    }
}
