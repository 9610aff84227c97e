/*
 * Approval state for one approver: person, approved flag, type, optional deputies.
 */
package tray.domain



data class Individual(
    val info: TrayApproverPersonInfo,
    val isApproved: Boolean,

    val approvalType: ApprovalType,
    val deputies: ArrayList<TrayApproverPersonInfo>?,
) : TrayApprovalState()
