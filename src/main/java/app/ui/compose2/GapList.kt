/*
 * An action whose content shows CalendarContent for the given person login.
 */
package app.ui.compose2

import app.calendar.ui.CalendarContent
import app.ui.callbacks.ActionBase

public data class GapList(val personLogin: String?) : ActionBase(9, "gap_list",
    content = {
        CalendarContent(personLogin = personLogin)
    }
)
