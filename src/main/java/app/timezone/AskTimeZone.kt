/*
 * Pairs the profile time zone with the device time zone for a change prompt.
 */
package app.timezone

import kotlinx.datetime.TimeZone

data class AskTimeZone(
    val prevTimezone: TimeZone,
    val currentTimezone: TimeZone
)
