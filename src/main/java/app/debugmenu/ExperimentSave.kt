/*
 * Suspending task that passes one experiment model to the experiments repository's save.
 */
package app.debugmenu

import app.experiments.model.ExperimentModel

class ExperimentSave(
    private val viewModel: ExperimentsViewModel,
    private val experiment: ExperimentModel
) {
    suspend fun run() {
        viewModel.experimentsRepository.save(experiment)
    }
}
