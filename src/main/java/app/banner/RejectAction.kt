/*
 * Runs the reject call for one tray task through the view model's settings and always removes its
 * button state. On failure it redraws state and shows an error; on success it refetches tasks and
 * passes c_2.H a string chosen by the task's tracker.
 */
package app.banner

import app.analytics.ModalWindowTask
import app.analytics.TaskActionType
import app.analytics.logTrayModalTask
import com.bumptech.glide.c_2
import notification.MessageType
import ui.UiResources
import unnamed.TrayTaskDomain

class RejectAction(
    private val coordinator: TrayViewModel,
    private val request: TrayTaskDomain,
) {
    suspend fun reject() {
        val result = coordinator.settings.reject(request)
        if (result.isFailure) {
            coordinator.buttonStates.remove(request.id)
            coordinator.updateState()
            coordinator.eventLogger.showMessage(UiResources.stringRef219, MessageType.ERROR)
        } else {
            coordinator.buttonStates.remove(request.id)
            coordinator.fetchTasks(showLoading = true)
            // A task with a non-null tracker gets stringRef217, and any other task gets
            // stringRef216.
            if (request.tracker != null) {
                c_2.H(coordinator.eventLogger, UiResources.stringRef217)
            } else {
                c_2.H(coordinator.eventLogger, UiResources.stringRef216)
            }
        }
        // Logged whether or not the reject call failed.
        coordinator.actionHandler.logTrayModalTask(
            ModalWindowTask(
                sourceSlug = request.sourceSlug,
                taskType = TaskActionType.REJECT,
                pendingCount = coordinator.pendingCount,
                taskCount = coordinator.taskCount,
            )
        )
    }
}
