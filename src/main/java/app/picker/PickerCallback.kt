package app.picker

import app.date.Day
import app.norvalio.DateItem

class PickerCallback(

    private val data: DateItem,

    private val kind: Int

) : (Day) -> Unit {

    // kind 0 is used by the date picker, any other value by the time picker
    override fun invoke(day: Day) {

        // Both kinds hand the chosen Day straight to data.onChange.
        when (kind) {

            0 -> {
                data.onChange(day)
            }

            else -> {
                data.onChange(day)
            }

        }

    }

}
