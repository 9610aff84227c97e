package app.serial

import kotlinx.serialization.Serializable

/** A task's approval: its approver groups and whether the user may act on it. */
@Serializable
data class TrayApprovalApi(
    val groups: List<TrayApproverGroupApi>,
    val hasActions: Boolean,
)

/** One approver, or a group of them where totalCount of whom actualCount have approved. */
@Serializable
data class TrayApproverGroupApi(
    val isGroup: Boolean,
    val totalCount: Int? = null,
    val actualCount: Int? = null,
    val approvers: List<TrayApproverApi>,
    val approved: Boolean,
)
