/*
 * Suspending task that asks the experiments repository to refresh.
 */
package app.debugmenu

class ExperimentsRefresh(
    private val viewModel: ExperimentsViewModel
) {
    suspend fun run() {
        viewModel.experimentsRepository.refresh()
    }
}
