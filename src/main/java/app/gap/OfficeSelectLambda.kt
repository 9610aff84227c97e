/*
 * Sends the outer screen model's router to the edit-gap screen for the requested type, passing a
 * null gap id and the model's source as the person login.
 */
package app.gap

import app.absence.AbsenceType
import app.ui.compose2.EditGap as EditAction

class OfficeSelectLambda(
    private val outer: GapScreenModel,
    private val request: AbsenceType,
) {
    suspend operator fun invoke() {
        outer.router.navigateTo(
            EditAction(
                gapType = request,
                gapId = null,
                personLoginToCreateGap = outer.source,
            ),
        )
    }
}
