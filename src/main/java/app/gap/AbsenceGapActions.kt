package app.gap

import kotlinx.datetime.TimeZone

/** The absence form's full-day switch (GapStateBuilder). */
class AbsenceGapActions(private val viewModel: GapEditViewModel, private val timeZone: TimeZone) {

    fun onAllDayChange(allDay: Boolean) = viewModel.setAllDay(allDay, timeZone)
}
