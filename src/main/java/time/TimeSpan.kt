package time

import java.util.concurrent.TimeUnit

/** A length of time, kept in milliseconds. */
data class TimeSpan(val millis: Long) : Comparable<TimeSpan> {

    constructor(days: Int = 0, hours: Int = 0, minutes: Int = 0, seconds: Int = 0) : this(
        TimeUnit.DAYS.toMillis(days.toLong()) + TimeUnit.HOURS.toMillis(hours.toLong()) +
            TimeUnit.MINUTES.toMillis(minutes.toLong()) + TimeUnit.SECONDS.toMillis(seconds.toLong())
    )

    val seconds: Long get() = TimeUnit.MILLISECONDS.toSeconds(millis)

    override fun compareTo(other: TimeSpan): Int = millis.compareTo(other.millis)

    companion object {
        /** Hours, minutes, seconds and milliseconds as a number of milliseconds. */
        @JvmStatic
        fun of(hours: Int, minutes: Int, seconds: Int, millis: Int): Long =
            TimeSpan(hours = hours, minutes = minutes, seconds = seconds).millis + millis
    }
}
