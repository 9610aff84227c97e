/*
 * Sends each task request to a path under config.baseUrl. The payload is wrapped in a
 * TaskRequestBody with a fixed number per call, and the response body is read as Unit.
 */
package tray

import io.ktor.client.call.body
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.serial.TaskDecision
import app.serial.TaskPostponeRequest
import app.serial.TaskViewRequest

class TaskService(
    private val client: RequestProcessor,
    private val config: ApiConfig,
) {
    suspend fun postponeTask(task: TaskPostponeRequest) {
        // Only postponement uses sendRequestWithRequestId; decisions and views use the variant
        // without one.
        client.sendRequestWithRequestId("${config.baseUrl}/api/tasks/postpone", TaskRequestBody(26, task))
            .body<Unit>()
    }

    suspend fun submitDecision(decision: TaskDecision) {
        // Failures from the client or from reading the body are not caught here; TaskActions turns
        // them into Result failures.
        client.sendRequestWithoutRequestId("${config.baseUrl}/api/tasks/ok", TaskRequestBody(27, decision))
            .body<Unit>()
    }

    suspend fun viewTask(request: TaskViewRequest) {
        client.sendRequestWithoutRequestId("${config.baseUrl}/api/tasks/view", TaskRequestBody(28, request))
            .body<Unit>()
    }
}
