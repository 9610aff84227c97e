/*
 * Calls prune on the analytics DAO reached through the log view model.
 */
package app.debugmenu

class AppLogPruner(
    private val viewModel: AppLogViewModel
) {
    suspend fun run() {
        viewModel.appLogRepository.appLogDiskDataSource.database.analyticsDao().prune()
    }
}
