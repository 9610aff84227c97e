package app.gap

import app.gap.model.Learning
import kotlinx.datetime.TimeZone

/** The learning form's full-day switch and its head-will-work box (GapStateBuilder). */
class LearningGapActions(private val viewModel: GapEditViewModel, private val timeZone: TimeZone) {

    fun onAllDayChange(allDay: Boolean) = viewModel.setAllDay(allDay, timeZone)

    fun onWillWorkChange(willWork: Boolean) {
        val gap = viewModel.gapState.value as? Learning ?: return
        viewModel.gapState.value = gap.copy(willWork = willWork)
    }
}
