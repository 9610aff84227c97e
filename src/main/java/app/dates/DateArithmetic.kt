package app.dates

import app.time.DayPeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

/** Calendar arithmetic on dates. */
object DateArithmetic {
    /** The date [period] days before [date]. */
    fun minus(date: LocalDate, period: DayPeriod): LocalDate = date.minus(period.days, DateTimeUnit.DAY)
}
