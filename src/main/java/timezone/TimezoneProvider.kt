package timezone

import kotlinx.datetime.TimeZone

/** The zone the home widgets' day-bound cache entries are kept in: the device's. */
class TimezoneProvider {
    fun zone(): TimeZone = TimeZone.currentSystemDefault()
}
