package tray.domain

/** One entry of a task's approval: a single approver ([Individual]) or a group ([TrayGroupApprover]). */
sealed class TrayApprovalState

/** A group of approvers with how many of them must confirm. */
data class TrayGroupApprover(
    val approvers: List<TrayApprover>,
    val approvalType: TrayGroupApprovalType,
    val approved: Boolean,
) : TrayApprovalState()

/** How a group's confirmations are counted. */
sealed class TrayGroupApprovalType

/** One confirmation is all the group needs. */
data object TraySingleApproval : TrayGroupApprovalType()

/** [confirmed] of [total] approvers have confirmed. */
data class TrayCountApprover(val total: Int, val confirmed: Int) : TrayGroupApprovalType()

/** A task's approval: its approvers and whether the user may act on it. */
data class TrayApproval(
    val approvers: List<TrayApprovalState>,
    val hasActions: Boolean,
)
