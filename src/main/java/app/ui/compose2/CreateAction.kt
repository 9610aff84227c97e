package app.ui.compose2

import app.calendar.widget.CalendarWidgetContent
import app.ui.callbacks.ActionBase

/**
 * The gap/create deep link's destination: a new absence, for the person whose login the link
 * carries (null: the signed-in user), shown by the same content as EditGap.
 */
public data class CreateAction(val entryId: String?) : ActionBase(9, "gap",
    content = {
        CalendarWidgetContent(gapType = null, gapId = null, personLoginToCreateGap = entryId)
    }
)
