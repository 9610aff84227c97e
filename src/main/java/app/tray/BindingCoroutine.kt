package app.tray

/** One entry of the approvers' sheet: a single approver ([Individual]) or a group of them ([TrayGroup]). */
sealed class BindingCoroutine

/** A group of approvers shown together in the approvers' sheet. */
data class TrayGroup(val approvers: List<AvatarApproverVO>) : BindingCoroutine()
