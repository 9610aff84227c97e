/*
 * An action whose content shows CalendarContent for the held login.
 */
package app.ui.compose2

import app.calendar.ui.CalendarContent
import app.ui.callbacks.ActionBase

public data class SelectOffice(val login: String)
    : ActionBase(9, "select_office",
    content = {
        CalendarContent(login = login)
    }
)
