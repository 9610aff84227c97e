/*
 * Runs the approve call for one tray task through the view model's settings, then always removes
 * that task's button state. On failure it redraws the current state and shows an error; on success
 * it refetches tasks and passes a string to c_2.H.
 */
package app.banner

import app.analytics.ModalWindowTask
import app.analytics.TaskActionType
import app.analytics.logTrayModalTask
import com.bumptech.glide.c_2
import notification.MessageType
import ui.UiResources
import unnamed.TrayTaskDomain

class ApproveAction(
    private val coordinator: TrayViewModel,
    private val request: TrayTaskDomain,
) {
    suspend fun approve() {
        val result = coordinator.settings.approve(request)
        if (result.isFailure) {
            coordinator.buttonStates.remove(request.id)
            coordinator.updateState()
            coordinator.eventLogger.showMessage(UiResources.stringRef218, MessageType.ERROR)
        } else {
            coordinator.buttonStates.remove(request.id)
            coordinator.fetchTasks(showLoading = true)
            c_2.H(coordinator.eventLogger, UiResources.stringRef215)
        }
        // Logged after either branch, so the counts are read once updateState or fetchTasks has
        // returned.
        coordinator.actionHandler.logTrayModalTask(
            ModalWindowTask(
                sourceSlug = request.sourceSlug,
                taskType = TaskActionType.APPROVE,
                pendingCount = coordinator.pendingCount,
                taskCount = coordinator.taskCount,
            )
        )
    }
}
