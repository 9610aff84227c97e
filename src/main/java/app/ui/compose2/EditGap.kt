/*
 * An action whose content passes its gap type, gap id and login to CalendarWidgetContent,
 * registered with ActionBase under 9 and "gap".
 */
package app.ui.compose2

import app.absence.AbsenceType
import app.calendar.widget.CalendarWidgetContent
import app.ui.callbacks.ActionBase

public data class EditGap(
    val gapType: AbsenceType?,
    val gapId: Int?,
    val personLoginToCreateGap: String?,
) : ActionBase(9, "gap",
    content = {
        CalendarWidgetContent(gapType = gapType, gapId =  gapId, personLoginToCreateGap =  personLoginToCreateGap)
    }
)
