package tray.domain

/** An approval is finished when every one of its approvers and groups has approved. */
val TrayApproval.isFinished: Boolean
    get() = approvers.all { state ->
        when (state) {
            is Individual -> state.isApproved
            is TrayGroupApprover -> state.approved
        }
    }
