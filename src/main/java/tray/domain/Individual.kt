package tray.domain

import app.ui.callbacks.ViewFactory

/**
 * Approval state for one person, recording whether they have approved.
 */
data class Individual(
    val info: TrayApproverPersonInfo,
    val isApproved: Boolean,

    val approvalType: ViewFactory,
    val deputies: ArrayList<TrayApproverPersonInfo>?,
) : TrayApprovalState()
