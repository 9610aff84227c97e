package tray.domain

import app.ui.callbacks.ViewFactory

/**
 * An approver with the approval type and an optional list of deputies; a null list is distinct
 * from an empty one.
 */
data class TrayApprover(
    val info: TrayApproverPersonInfo,
    val approvalType: ViewFactory,
    val deputies: ArrayList<TrayApproverPersonInfo>?,
)
