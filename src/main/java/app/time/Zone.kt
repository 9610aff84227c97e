package app.time

import kotlinx.datetime.TimeZone

/** The zone the trips' UTC times are read in. */
object Zone {
    val utc: TimeZone = TimeZone.UTC
}

/** The device's zone (a hotel stay's local times). */
object SystemZone {
    fun current(): TimeZone = TimeZone.currentSystemDefault()
}
