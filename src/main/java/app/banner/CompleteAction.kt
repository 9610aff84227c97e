/*
 * Runs the complete call for one tray task through the view model's settings and always removes
 * its button state. On failure the current state is redrawn with an error message; on success
 * tasks are refetched with no success message.
 */
package app.banner

import app.analytics.ModalWindowTask
import app.analytics.TaskActionType
import app.analytics.logTrayModalTask
import notification.MessageType
import ui.UiResources
import unnamed.TrayTaskDomain

class CompleteAction(
    private val coordinator: TrayViewModel,
    private val request: TrayTaskDomain,
) {
    suspend fun complete() {
        val result = coordinator.settings.complete(request)
        if (result.isFailure) {
            coordinator.buttonStates.remove(request.id)
            coordinator.updateState()
            coordinator.eventLogger.showMessage(UiResources.stringRef220, MessageType.ERROR)
        } else {
            coordinator.buttonStates.remove(request.id)
            coordinator.fetchTasks(showLoading = true)
        }
        // Reached on both outcomes, so failed completions are logged too.
        coordinator.actionHandler.logTrayModalTask(
            ModalWindowTask(
                sourceSlug = request.sourceSlug,
                taskType = TaskActionType.COMPLETE,
                pendingCount = coordinator.pendingCount,
                taskCount = coordinator.taskCount,
            )
        )
    }
}
