/*
 * Routes editor callbacks to state changes, picking the action from the integer value given at
 * construction. Date and search actions go to StateUpdater, and date-range and all-day actions go
 * to GapEditViewModel helpers. Flag toggles read the view model's gapState, cast it to the
 * expected gap type, copy it with one field changed and write the copy back. The receiver and
 * argument must match the chosen value, because every branch casts both with plain as-casts.
 */
package app.gap.features

import calendar.Day
import app.gap.model.Illness
import app.gap.model.Learning
import app.gap.model.PaidDayOff
import app.gap.model.RemoteWork
import app.gap.model.Vacation
import editor.AllDayBinding
import app.gap.GapEditViewModel
import editor.IllnessBinding
import editor.LearningBinding
import editor.PaidDayOffBinding
import editor.RemoteWorkBinding
import app.gap.StateUpdater
import editor.VacationBinding
import java.time.DayOfWeek

/**
 * Bound function reference whose target callback is selected by [value].
 */
class GapActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val value: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any> {
    /**
     * Always returns Unit. A receiver or argument of the wrong type for the current value makes
     * its cast throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        // Values 0, 6, 11, 15, 22 and 26 set the start date, and 1, 7, 12, 16, 23 and 27 set the
        // end date. Values 5, 10, 14, 20 and 24, and any value not listed here, update the search
        // text. All of these act on the receiver as a StateUpdater.
        when (this.value) {
            0 -> {
                (this.receiver as StateUpdater).setDateFrom(p1 as Day)
            }
            1 -> {
                (this.receiver as StateUpdater).setDateTo(p1 as Day)
            }
            2 -> {
                // Turning weekly repeat on seeds the repeat days with the weekday of the binding's
                // day, so a Friday date gives {FRIDAY). Turning it off clears them, and
                // repeatUntil is recomputed from the current endDay in both cases.
                val updatedIsDateRange = p1 as Boolean
                val gapViewUiState = this.receiver as RemoteWorkBinding
                val mutableState = gapViewUiState.viewModel.gapState
                // The cast requires gapState to hold a RemoteWork. The copy keeps every field not
                // named in it.
                val remoteWork = mutableState.value as RemoteWork
                val copy = remoteWork.copy(
                    repeatEveryWeek = updatedIsDateRange,
                    repeatDays = if (updatedIsDateRange) setOf(gapViewUiState.day.date.dayOfWeek) else emptySet(),
                    repeatUntil = GapEditViewModel.startOfDay(remoteWork.endDay),
                )
                mutableState.value = copy
            }
            3 -> {
                val updatedRepeatDays = p1 as Set<DayOfWeek>
                val gapViewUiState2 = this.receiver as RemoteWorkBinding
                // An empty selection is ignored, so the last chosen weekdays stay set: a callback
                // with {} after {MONDAY} leaves {MONDAY}.
                if (!updatedRepeatDays.isEmpty()) {
                    val mutableState2 = gapViewUiState2.viewModel.gapState
                    val value = (mutableState2.value as RemoteWork).copy(repeatDays = updatedRepeatDays)
                    mutableState2.value = value
                }
            }
            4 -> {
                val day = p1 as Day
                val remoteWorkBinding = this.receiver as RemoteWorkBinding
                // Hands the picked day to GapEditViewModel.setDateRange instead of editing a
                // RemoteWork copy here.
                GapEditViewModel.setDateRange(remoteWorkBinding.viewModel, day)
            }
            5 -> {
                (this.receiver as StateUpdater).updateSearch(p1 as String)
            }
            6 -> {
                (this.receiver as StateUpdater).setDateFrom(p1 as Day)
            }
            7 -> {
                (this.receiver as StateUpdater).setDateTo(p1 as Day)
            }
            8 -> {
                val updatedIsDateRange2 = p1 as Boolean
                val gapViewUiState3 = this.receiver as IllnessBinding
                val gapViewUiState4 = gapViewUiState3.viewModel
                val mutableState3 = gapViewUiState4.gapState
                // Only isDateRange changes, and gapState must currently hold an Illness or the
                // cast throws.
                mutableState3.value = (mutableState3.value as Illness).copy(isDateRange = updatedIsDateRange2)
            }
            9 -> {
                val updatedIsDateRange3 = p1 as Boolean
                val gapViewUiState5 = this.receiver as IllnessBinding
                val gapViewUiState6 = gapViewUiState5.viewModel
                val mutableState4 = gapViewUiState6.gapState
                // Stores the flag in the Illness willWork field, and all other fields are copied
                // unchanged.
                mutableState4.value = (mutableState4.value as Illness).copy(willWork = updatedIsDateRange3)
            }
            10 -> {
                (this.receiver as StateUpdater).updateSearch(p1 as String)
            }
            11 -> {
                (this.receiver as StateUpdater).setDateFrom(p1 as Day)
            }
            12 -> {
                (this.receiver as StateUpdater).setDateTo(p1 as Day)
            }
            13 -> {
                val updatedIsDateRange4 = p1 as Boolean
                val gapViewUiState7 = this.receiver as PaidDayOffBinding
                val gapViewUiState8 = gapViewUiState7.viewModel
                val mutableState5 = gapViewUiState8.gapState
                // Same pattern as the Illness date-range toggle, but gapState must hold a
                // PaidDayOff.
                mutableState5.value = (mutableState5.value as PaidDayOff).copy(isDateRange = updatedIsDateRange4)
            }
            14 -> {
                (this.receiver as StateUpdater).updateSearch(p1 as String)
            }
            15 -> {
                (this.receiver as StateUpdater).setDateFrom(p1 as Day)
            }
            16 -> {
                (this.receiver as StateUpdater).setDateTo(p1 as Day)
            }
            // Values 17 to 19 each change one Vacation flag, willWork, atOwnExpense and isLearning
            // in that order.
            17 -> {
                val updatedWillWork = p1 as Boolean
                val gapViewUiState9 = this.receiver as VacationBinding
                val mutableState6 = gapViewUiState9.viewModel.gapState
                mutableState6.value = (mutableState6.value as Vacation).copy(willWork = updatedWillWork)
            }
            18 -> {
                val updatedAtOwnExpense = p1 as Boolean
                val gapViewUiState10 = this.receiver as VacationBinding
                val gapViewUiState11 = gapViewUiState10.viewModel
                val mutableState7 = gapViewUiState11.gapState
                val value2 = (mutableState7.value as Vacation).copy(atOwnExpense = updatedAtOwnExpense)
                mutableState7.value = value2
            }
            19 -> {
                val updatedIsDateRange5 = p1 as Boolean
                val gapViewUiState12 = this.receiver as VacationBinding
                val gapViewUiState13 = gapViewUiState12.viewModel
                val mutableState8 = gapViewUiState13.gapState
                val value3 = (mutableState8.value as Vacation).copy(isLearning = updatedIsDateRange5)
                mutableState8.value = value3
            }
            20 -> {
                (this.receiver as StateUpdater).updateSearch(p1 as String)
            }
            21 -> {
                val updatedIsDateRange6 = p1 as Boolean
                val gapViewUiState14 = this.receiver as AllDayBinding
                val gapViewUiState15 = gapViewUiState14.viewModel
                // Passes the flag together with the binding's own day to
                // GapEditViewModel.setAllDay.
                GapEditViewModel.setAllDay(gapViewUiState15, updatedIsDateRange6, gapViewUiState14.day)
            }
            22 -> {
                (this.receiver as StateUpdater).setDateFrom(p1 as Day)
            }
            23 -> {
                (this.receiver as StateUpdater).setDateTo(p1 as Day)
            }
            24 -> {
                (this.receiver as StateUpdater).updateSearch(p1 as String)
            }
            25 -> {
                val updatedIsDateRange7 = p1 as Boolean
                val gapViewUiState16 = this.receiver as LearningBinding
                val gapViewUiState17 = gapViewUiState16.viewModel
                // Same call as value 21, but the receiver is a LearningBinding.
                GapEditViewModel.setAllDay(gapViewUiState17, updatedIsDateRange7, gapViewUiState16.day)
            }
            26 -> {
                (this.receiver as StateUpdater).setDateFrom(p1 as Day)
            }
            27 -> {
                (this.receiver as StateUpdater).setDateTo(p1 as Day)
            }
            28 -> {
                val updatedIsDateRange8 = p1 as Boolean
                val gapViewUiState18 = this.receiver as LearningBinding
                val gapViewUiState19 = gapViewUiState18.viewModel
                val mutableState9 = gapViewUiState19.gapState
                // Changes only the Learning willWork flag.
                mutableState9.value = (mutableState9.value as Learning).copy(willWork = updatedIsDateRange8)
            }
            else -> {
                (this.receiver as StateUpdater).updateSearch(p1 as String)
            }
        }
        return Unit
    }
}
