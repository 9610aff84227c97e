package app.time

/** A number of whole days. */
data class DayPeriod(val days: Int)
