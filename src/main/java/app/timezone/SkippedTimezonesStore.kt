/*
 * Persists one skipped time zone pair as a single "prev:current" string preference, and each save
 * overwrites the earlier pair.
 */
package app.timezone

import app.preferences.PreferenceProperty
import app.preferences.SharedPrefsStore
import kotlinx.datetime.TimeZone

class SkippedTimezonesStore(
    store: SharedPrefsStore,
) {
    var skippedTimezones by PreferenceProperty(store, null)

    fun saveSkippedTimezones(
        prevTimezone: TimeZone,
        currentTimezone: TimeZone,
    ) {
        skippedTimezones = "$prevTimezone:$currentTimezone"
    }
}
