package app.serial

import kotlinx.serialization.Serializable

/** Body of tasks/ok: approve and reject differ only by [decision] ("approve" or "reject"). */
@Serializable
data class TaskDecision(val id: String, val decision: String)

/** Body of tasks/postpone, and one task of a view request. */
@Serializable
data class TaskPostponeRequest(val taskId: String, val slug: String)

/** Body of tasks/view: every task marked viewed in one call. */
@Serializable
data class TaskViewRequest(val tasks: List<TaskPostponeRequest>)
