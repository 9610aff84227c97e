package app.debugmenu

import androidx.lifecycle.viewModelScope
import app.experiments.model.ExperimentModel
import kotlinx.coroutines.launch

/** An experiment row's switch: saves that experiment through ExperimentSave. */
class ExperimentClick(private val viewModel: ExperimentsViewModel, private val experiment: ExperimentModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { ExperimentSave(viewModel, experiment).run() }
    }
}
