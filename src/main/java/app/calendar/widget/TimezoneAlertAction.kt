package app.calendar.widget

import app.timezone.TimezoneManager
import tracking.AnalyticsSource
import tracking.Platform

/**
 * Kinds 17 and 18 of the merged ActionDispatcher kept apart (the rest of that class waits on other
 * parts): the time zone alert's accept (the profile takes the device's zone) and decline (the pair
 * is remembered as skipped). The main screen's alert (MainContent) runs them.
 */
class TimezoneAlertAction(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            17 -> {
                val timezoneManager = receiver as TimezoneManager
                // The !! throws when no timezone prompt is pending.
                val askTimezoneState = timezoneManager.askTimezoneState.value!!

                timezoneManager.updateTimezone(askTimezoneState.currentTimezone, fromSettings = false)
            }
            18 -> {
                val timezoneManager2 = receiver as TimezoneManager

                // Declining is logged, then the prompt's timezones are saved.
                timezoneManager2.analytics.reportEvent(
                    "time_zone_alert_not_changed",
                    "timeZone",
                    source = AnalyticsSource,
                    message = "Пользователь отказался менять таймзону через алерт",
                    platforms = setOf(Platform.ANDROID, Platform.IOS)
                )

                val state = timezoneManager2.askTimezoneState.value!!

                val item = state.currentTimezone

                timezoneManager2.timezoneLocalDataSource.saveSkippedTimezones(state.prevTimezone, item)
                // The state is cleared only after the save, so the prompt closes.
                timezoneManager2.askTimezoneState.value = null
            }
        }
        return Unit
    }
}
