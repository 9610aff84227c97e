package app.gap

import androidx.lifecycle.viewModelScope
import app.absence.AbsenceType
import app.analytics.logGapAction
import kotlinx.coroutines.launch

/**
 * ActionRunner's kind 23 (an absence type tapped on the type picker, GapScreenModel.onGapSelected),
 * in a file of its own while ActionRunner is out of the build; the case calls it. Kept as the case
 * reads, with the coroutine blocks written as lambdas and the login under GapScreenModel's one name.
 */
class GapTypeSelectedCallback(private val file: Any, private val output: Any) {
    operator fun invoke(): Any {
                val model = (file as GapScreenModel)
                // canSelect acts as a one-shot guard: it is cleared first so repeated taps start
                // nothing until it is set true again.
                if (model.canSelect.value) {
                    model.canSelect.value = false
                    model.viewModelScope.launch(
                        block = { ProgressDelayCoroutine(
                            model,
                        ) }
                    )
                    // A null login means a new gap is being created for the signed-in user, which is logged as such.
                    val isCreating = model.source == null
                    val type = output as AbsenceType
                    model.analytics.logGapAction(
                        isCreating,
                        "select_gap_screen",
                        type.key.lowercase(),
                        true
                    )
                    // TRIP opens trip creation; every other absence type goes to office selection.
                    when {
                        type == AbsenceType.TRIP -> model.viewModelScope.launch(
                            block = { TripCreateLambda(
                                model,
                            )() }
                        )

                        else -> model.viewModelScope.launch(
                            block = { OfficeSelectLambda(
                                model,
                                type,
                            )() }
                        )
                    }
                }
                return Unit
    }
}
