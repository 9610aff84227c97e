package app.text

import app.ui.compose2.Month

/** Month names for dates shown as day and month (the tray's deadlines, the trip cards' times). */
class MonthNames {
    /** The name of the month [index] counts from 0 (January). */
    fun monthName(index: Int): Month = Month(index)
}
