/*
 * Advances the highlighted event in a calendar widget state that is stored as JSON in preferences.
 * Only a Success state changes. Its current and next event lists each move their active index
 * forward by one, with wrap-around, and allEvents is copied over unchanged. The result is written
 * back under the same key, so it is saved only when the caller commits the MutablePreferences it
 * passed in.
 */
package app.calendarwidget

import androidx.datastore.preferences.core.MutablePreferences
import calendar.dto.CalendarWidgetState
import calendar.dto.Success
import app.calendar.dto.CalendarTodayEvents
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetToogleParallelEventAction
import kotlinx.serialization.json.Json

internal class ToggleParallelEventJob(
    private val action: CalendarWidgetToogleParallelEventAction,
) {
    suspend operator fun invoke(input: MutablePreferences) {
        // A missing key leaves the preferences untouched. Malformed JSON makes decodeFromString
        // throw, and that exception leaves this method.
        val prefs = input[CalendarWidgetProvider.prefsStore] ?: return
        when (val state = Json.decodeFromString(CalendarWidgetState.serializer(), prefs)) {
            is Success -> {
                val events = state.data.allEvents

                // Each list wraps its own active index around its own size.
                val newCurrent = state.data.currentEvents.run {
                    val newIndex = activeEventIndex + 1
                    copy(
                        activeEventIndex = when {
                            // Example: with three events at index 2, newIndex is 3, which wraps to
                            // 0. An empty list also yields 0.
                            newIndex >= this.events.size -> 0
                            else -> newIndex
                        }
                    )
                }
                val newNext = state.data.nextEvents.run {
                    val newIndex = activeEventIndex + 1
                    copy(
                        activeEventIndex = when {
                            newIndex < this.events.size -> newIndex
                            else -> 0
                        }
                    )
                }

                val newState = CalendarTodayEvents(
                    allEvents = events,
                    currentEvents = newCurrent,
                    nextEvents = newNext,
                )
                // Writing under the same key replaces the previous state.
                input[CalendarWidgetProvider.prefsStore] = Json.encodeToString(
                    CalendarWidgetState.serializer(),
                    Success(
                        data = newState
                    )
                )
            }

            else -> Unit
        }
    }
}
