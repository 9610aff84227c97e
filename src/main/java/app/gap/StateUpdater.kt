/*
 * Edits the gap state held in the view model, writing back a copy with the changed field. Each
 * setter matches the current kind, reassigns Trip unchanged and skips the write when there is no
 * state. The date setters keep start no later than end, dragging the other end along when needed.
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
 * Updates fields of the current gap state held by [GapEditViewModel].
 */
class StateUpdater(private val owner: GapEditViewModel) {

    /**
     * Sets the person login on each listed kind except Trip, which is written back as is.
     */
    fun setQuery(value: String) {
        val state = owner.gapState
        state.value = when (val v = state.value) {
            is Absence -> v.copy(personLogin = value)
            is RemoteWork -> v.copy(personLogin = value)
            is OfficeWork -> v.copy(personLogin = value)
            is Vacation -> v.copy(personLogin = value)
            is PaidDayOff -> v.copy(personLogin = value)
            is Illness -> v.copy(personLogin = value)
            is Learning -> v.copy(personLogin = value)
            is Trip -> v
            // Returning here skips the assignment, so a null state is never written back.
            null -> return
        }
    }

    /**
     * Setting the start moves the end forward only when needed, e.g. start day 10 with end day 5
     * gives end day 10; an end already after the start is kept.
     */
    fun setDateFrom(value: Day) {
        val state = owner.gapState
        state.value = when (val v = state.value) {
            is Absence -> v.copy(startDay = value, endDay = maxOf(value, v.endDay))
            is RemoteWork -> {
                // A periodic end only grows here: start day 12 over periodic end day 8 makes it
                // day 12, while null stays null.
                val newPeriodicDateTo =
                    if (v.periodicDateTo != null) maxOf(v.periodicDateTo, value) else null
                v.copy(startDay = value, endDay = maxOf(value, v.endDay), periodicDateTo = newPeriodicDateTo)
            }
            is OfficeWork -> {
                val newPeriodicDateTo =
                    if (v.periodicDateTo != null) maxOf(v.periodicDateTo, value) else null
                v.copy(startDay = value, endDay = maxOf(value, v.endDay), periodicDateTo = newPeriodicDateTo)
            }
            is Vacation -> v.copy(fromDate = value, toDate = maxOf(value, v.toDate))
            is PaidDayOff -> v.copy(startDay = value, endDay = maxOf(value, v.endDay))
            is Illness -> v.copy(startDay = value, endDay = maxOf(value, v.endDay))
            is Learning -> v.copy(startDay = value, endDay = maxOf(value, v.endDay))
            is Trip -> v
            null -> return
        }
    }

    /**
     * Mirror of setDateFrom: setting the end pulls the start back when it would be later, e.g. end
     * day 3 with start day 7 gives start day 3.
     */
    fun setDateTo(value: Day) {
        val state = owner.gapState
        state.value = when (val v = state.value) {
            is Absence -> v.copy(endDay = value, startDay = minOf(value, v.startDay))
            is RemoteWork -> {
                // The periodic end is raised to at least the new end day and never lowered, even
                // though the start may move back.
                val newPeriodicDateTo =
                    if (v.periodicDateTo != null) maxOf(v.periodicDateTo, value) else null
                v.copy(endDay = value, startDay = minOf(value, v.startDay), periodicDateTo = newPeriodicDateTo)
            }
            is OfficeWork -> {
                val newPeriodicDateTo =
                    if (v.periodicDateTo != null) maxOf(v.periodicDateTo, value) else null
                v.copy(endDay = value, startDay = minOf(value, v.startDay), periodicDateTo = newPeriodicDateTo)
            }
            is Vacation -> v.copy(toDate = value, fromDate = minOf(value, v.fromDate))
            is PaidDayOff -> v.copy(endDay = value, startDay = minOf(value, v.startDay))
            is Illness -> v.copy(endDay = value, startDay = minOf(value, v.startDay))
            is Learning -> v.copy(endDay = value, startDay = minOf(value, v.startDay))
            is Trip -> v
            null -> return
        }
    }
}
