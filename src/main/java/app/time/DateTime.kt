package app.time

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/** A date and time of day in a given zone, as the trip cards read hours, minutes and days from it. */
data class DateTime(val value: java.time.LocalDateTime) {
    fun date(): LocalDate = value.toLocalDate().toKotlinLocalDate()
}
