package app.gap

import androidx.lifecycle.viewModelScope
import app.gap.model.Event2
import app.gap.model.OfficeWork
import java.time.DayOfWeek
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime as Day

/**
 * The office-work form's weekly repeat, office and desk booking (GapStateBuilder); [currentDay] is
 * today at midnight, the earliest end a new series gets, and [event] the gap the form shows (whose
 * person the offices are listed for). The office chosen comes back through the view model's
 * navigator (GapStateBuilder mode 1).
 */
class OfficeWorkGapActions(
    private val viewModel: GapEditViewModel,
    private val currentDay: Day,
    private val event: Event2,
) {

    fun onRepeatEveryWeekChange(repeat: Boolean) = update {
        it.copy(
            repeatEveryWeek = repeat,
            repeatDays = if (repeat && it.repeatDays.isEmpty()) setOf(it.startDay.dayOfWeek) else it.repeatDays,
            periodicDateTo = if (repeat) it.periodicDateTo ?: maxOf(currentDay, it.endDay) else null,
        )
    }

    fun repeatDaysChange(days: Set<DayOfWeek>) = update { it.copy(repeatDays = days) }

    fun onPeriodicDateToChange(day: Day) = viewModel.setDate(day)

    fun onNeedBookChange(needBook: Boolean) = update { it.copy(needBook = needBook) }

    fun onOfficeChangeClick() {
        viewModel.viewModelScope.launch { ConfirmLambda(viewModel, event)() }
    }

    private fun update(change: (OfficeWork) -> OfficeWork) {
        val gap = viewModel.gapState.value as? OfficeWork ?: return
        viewModel.gapState.value = change(gap)
    }
}
