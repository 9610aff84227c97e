package app.gap

import app.gap.model.RemoteWork
import java.time.DayOfWeek
import kotlinx.datetime.LocalDateTime as Day

/**
 * The remote-work form's weekly repeat (GapStateBuilder): the switch, the weekdays and the date the
 * series ends; [currentDay] is today at midnight, the earliest end a new series gets.
 */
class RemoteWorkGapActions(private val viewModel: GapEditViewModel, private val currentDay: Day) {

    fun onRepeatEveryWeekChange(repeat: Boolean) = update {
        it.copy(
            repeatEveryWeek = repeat,
            repeatDays = if (repeat && it.repeatDays.isEmpty()) setOf(it.startDay.dayOfWeek) else it.repeatDays,
            periodicDateTo = if (repeat) it.periodicDateTo ?: maxOf(currentDay, it.endDay) else null,
        )
    }

    fun repeatDaysChange(days: Set<DayOfWeek>) = update { it.copy(repeatDays = days) }

    fun onPeriodicDateToChange(day: Day) = viewModel.setDate(day)

    private fun update(change: (RemoteWork) -> RemoteWork) {
        val gap = viewModel.gapState.value as? RemoteWork ?: return
        viewModel.gapState.value = change(gap)
    }
}
