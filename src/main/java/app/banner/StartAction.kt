/*
 * Starts the tray by fetching tasks with the loading flag set.
 */
package app.banner

class StartAction(private val coordinator: TrayViewModel) {
    suspend fun start() {
        coordinator.fetchTasks(showLoading = true)
    }
}
