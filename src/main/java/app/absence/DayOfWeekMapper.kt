/*
 * Translates between `java.time.DayOfWeek` and the API's day strings "0" to "6", counted from
 * Monday. For those seven strings the two functions are exact inverses.
 */
package app.absence

import java.time.DayOfWeek

object DayOfWeekMapper {

    /**
     * Maps API day strings, where "0" is Monday and "6" is Sunday; unknown values are skipped.
     */
    fun toDaysOfWeek(apiWeekDays: List<String>): Set<DayOfWeek> {
        // Duplicates collapse in the set, which keeps first-seen order, so ["4", "0", "4"] gives
        // {FRIDAY, MONDAY}.
        return apiWeekDays.mapNotNull { ordinal ->
            when (ordinal) {
                "0" -> DayOfWeek.MONDAY
                "1" -> DayOfWeek.TUESDAY
                "2" -> DayOfWeek.WEDNESDAY
                "3" -> DayOfWeek.THURSDAY
                "4" -> DayOfWeek.FRIDAY
                "5" -> DayOfWeek.SATURDAY
                "6" -> DayOfWeek.SUNDAY
                else -> null
            }
        }.toSet()
    }

    /**
     * Each string equals `DayOfWeek.getValue()` minus one, so MONDAY (value 1) maps to "0". The
     * `when` covers the whole enum, so it needs no `else`.
     */
    fun toApiString(dayOfWeek: DayOfWeek): String {
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> "0"
            DayOfWeek.TUESDAY -> "1"
            DayOfWeek.WEDNESDAY -> "2"
            DayOfWeek.THURSDAY -> "3"
            DayOfWeek.FRIDAY -> "4"
            DayOfWeek.SATURDAY -> "5"
            DayOfWeek.SUNDAY -> "6"
        }
    }
}
