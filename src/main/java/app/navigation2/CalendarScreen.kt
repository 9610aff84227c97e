/*
 * Models the calendar destination as a Screen value: render passes url and backstackPosition to
 * CalendarContent, and equals and hashCode both use those two fields, so screens with the same url
 * and position count as equal.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import calendar.CalendarContent

class CalendarScreen(
    @JvmField val url: String?,
    @JvmField val backstackPosition: Int
) : Screen() {

    @Composable
    override fun render() {
        CalendarContent(url, backstackPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarScreen) return false

        if (url != other.url) return false
        if (backstackPosition != other.backstackPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // A null url hashes as 0, so a null url at position 3 gives 31 * 0 + 3 = 3.
        var result = url?.hashCode() ?: 0
        result = 31 * result + backstackPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "Calendar(url=$url, backstackPosition=$backstackPosition)"
    }
}
