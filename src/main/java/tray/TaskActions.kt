/*
 * Turns tray task actions into TaskService calls. Approve and reject send a decision carrying the
 * item's id, postpone sends its id and source slug, and viewTasks maps the whole list before
 * sending it.
 */
package tray

import app.mapper.ResponseMapper
import unnamed.TrayTaskDomain
import app.serial.TaskDecision
import app.serial.TaskPostponeRequest

class TaskActions(
    private val service: TaskService,
    private val mapper: ResponseMapper,
) {
    /**
     * runCatching turns any exception from the service call into a failed Result instead of
     * throwing it to the caller.
     */
    suspend fun approve(item: TrayTaskDomain): Result<Unit> = runCatching {
        service.submitDecision(TaskDecision(id = item.id, decision = "approve"))
    }

    suspend fun reject(item: TrayTaskDomain): Result<Unit> = runCatching {
        service.submitDecision(TaskDecision(id = item.id, decision = "reject"))
    }

    suspend fun postpone(item: TrayTaskDomain): Result<Unit> = runCatching {
        service.postponeTask(TaskPostponeRequest(taskId = item.id, slug = item.sourceSlug))
    }

    suspend fun viewTasks(items: ArrayList<TrayTaskDomain>): Result<Unit> = runCatching {
        service.viewTask(mapper.mapTasks(items))
    }
}
