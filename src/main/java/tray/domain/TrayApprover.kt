/*
 * Approver's person info, approval type and optional deputies, without approval flag.
 */
package tray.domain



data class TrayApprover(
    val info: TrayApproverPersonInfo,
    val approvalType: ApprovalType,
    val deputies: ArrayList<TrayApproverPersonInfo>?,
)
