package app.tray

import tray.domain.TrayGroupApprovalType

/** One entry of the approvers' sheet: a single approver ([Individual]) or a group of them ([TrayGroup]). */
sealed class BindingCoroutine

/**
 * A group of approvers shown together in the approvers' sheet: how its answers count ([type]) and
 * whether an arrow leads to the next stage.
 */
data class TrayGroup(
    val approvers: List<AvatarApproverVO>,
    val type: TrayGroupApprovalType? = null,
    val needsArrowAfter: Boolean = false,
) : BindingCoroutine()
