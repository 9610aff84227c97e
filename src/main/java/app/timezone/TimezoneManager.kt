/*
 * Holds the chosen time zone and any pending change prompt as state flows, and builds a sorted
 * list of selectable zones once at construction. updateTimezone sets the state at once and then
 * syncs on a background coroutine. Only after a successful sync does it clear the cached person,
 * remember the skipped pair, report analytics and emit a change event.
 */
package app.timezone

import analytics.AnalyticsReporter
import tracking.AnalyticsSource
import tracking.Platform
import app.calendarwidget.InstantMapper
import app.scope.AppScope
import app.person.PersonUseCase
import milaria.StaffTimeZoneSync
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.component.KoinComponent

class TimezoneManager(
    val useCaseScope: PersonUseCase,
    val timezoneRepository: StaffTimeZoneSync,
    val applicationCoroutineScope: AppScope,
    val timezoneLocalDataSource: SkippedTimezonesStore,
    val analytics: AnalyticsReporter
) : KoinComponent {

    /**
     * Written by AskTimezoneCollector from the profile and by updateTimezone, and null until one
     * of them runs.
     */
    val timezoneState = MutableStateFlow<TimeZone?>(null)
    val askTimezoneState = MutableStateFlow<AskTimeZone?>(null)

    /**
     * Emit never suspends because the one slot drops its oldest value when full; with no replay,
     * events emitted while nobody collects are lost.
     */
    private val timezoneChangeEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Successful time zone changes (the main screen shows a toast for each). */
    val timeZoneEvents: SharedFlow<Unit> get() = timezoneChangeEvents

    /** The pending prompt to change the time zone, which the main screen shows as an alert. */
    val timezoneFlow: StateFlow<AskTimeZone?> get() = askTimezoneState

    /** The chosen time zone (the calendar page gets it as tz). */
    val timezone: StateFlow<TimeZone?> get() = timezoneState

    val allTimezones: List<TimeZone>

    init {
        val now = Clock.System.now()
        // Drops ids starting with Etc or System, sorts by the InstantMapper key and breaks ties by
        // zone id.
        allTimezones = ZoneId.getAvailableZoneIds()
            .filter { !it.startsWith("Etc") && !it.startsWith("System") }
            .map { TimeZone.of(it) }
            .sortedWith(compareBy(InstantMapper(now, 1) as (TimeZone) -> Comparable<*>?,
                { it.id }))
    }


    /**
     * fromSettings only picks which analytics event is sent.
     */
    fun updateTimezone(newTimezone: TimeZone, fromSettings: Boolean) {
        timezoneState.value = newTimezone
        // Clears the prompt before the sync finishes, so the alert goes away whatever the result.
        askTimezoneState.value = null
        applicationCoroutineScope.launch(Dispatchers.Default) {
            // If the sync returns false, nothing below runs: no cache clearing, no skip record and
            // no event.
            if (timezoneRepository.syncTimeZone(newTimezone)) {
                // Drop the cached person
                val store = useCaseScope.personLocalDataSource.store
                store.remove("PERSON_KEY")
                store.remove("PERSON_UPDATED_AT_KEY")
                // Stores the new zone with the device zone in the same "prev:current" form that
                // AskTimezoneCollector compares, so that pair is not asked about again.
                timezoneLocalDataSource.saveSkippedTimezones(
                    prevTimezone = newTimezone,
                    currentTimezone = TimeZone.currentSystemDefault(),
                )
                if (fromSettings) {
                    analytics.reportEvent(
                        event = "time_zone_by_settings_changed",
                        component = "timeZone",
                        source = AnalyticsSource,
                        message = "Пользователь успешно поменял таймзону через настройки",
                        platforms = setOf(Platform.ANDROID, Platform.IOS)
                    )
                } else {
                    analytics.reportEvent(
                        event = "time_zone_alert_changed",
                        component = "timeZone",
                        source = AnalyticsSource,
                        message = "Пользователь поменял таймзону через алерт",
                        platforms = setOf(Platform.ANDROID, Platform.IOS)
                    )
                }

                timezoneChangeEvents.emit(Unit)
            }
        }
    }
}
