package app.home

import app.timezone.AskTimeZone
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt

/**
 * Formats the pending time zone prompt (TimezoneManager.timezoneFlow) as the alert the main screen
 * shows and reports (ApplicationComponent case 19; MainViewModel's changeTimezoneAlertFormatter).
 */
class ProfileFeature {

    /** No prompt pending gives no alert. */
    fun format(ask: AskTimeZone?): TimeZoneAlert? {
        if (ask == null) return null
        return TimeZoneAlert(ask, name(ask.prevTimezone), name(ask.currentTimezone))
    }

    /** A zone as the alert names it: its id and its offset now, e.g. "Europe/Moscow (UTC+03:00)". */
    private fun name(zone: TimeZone): String {
        val offset = zone.offsetAt(Clock.System.now())
        return if (offset.totalSeconds == 0) "${zone.id} (UTC)" else "${zone.id} (UTC$offset)"
    }
}

/** The time zone alert: the profile's zone against the device's, under the names it shows them by. */
data class TimeZoneAlert(
    val ask: AskTimeZone,
    val previousName: String,
    val currentName: String,
)
