/*
 * Reads the stored time zone, then converts timeZoneSource's current instant into that zone and
 * returns only its local time of day.
 */
package app.flow.pipeline

import app.datetime.toLocalDateTime
import app.time.BookingRepositoryImpl
import app.timezone.TimeZoneRepository

class ZonedTimeFetcher(

    val repository: TimeZoneRepository,

    val timeZoneSource: BookingRepositoryImpl
) {

    suspend fun fetchZonedTime(): Comparable<*> {

        val timeZone = repository.getTimeZone()

        return toLocalDateTime(timeZoneSource.now(), timeZone).toLocalTime()
    }
}
