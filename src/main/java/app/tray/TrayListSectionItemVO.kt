/*
 * One tray list entry with a title, a new flag, a description, an optional date and deadline,
 * approvers, a tracker and a processing button.
 */
package app.tray

import app.ui.compose2.TextProvider
import app.banner.ProcessingButton
import app.tray.TrayAction as ActionRunner
import app.tray.TrayTextAction as DelegatingFunction

/**
 * Only onTapURL and onTapTracker are required; the tap, approve, reject and postpone actions may
 * be null.
 */
data class TrayListSectionItemVO(val title: String, val isNew: Boolean, val description: String, val date: TextProvider?, val deadline: TrayDate?, val approverVO: TrayApproverViewVO?, val tracker: String?, val processingButton: ProcessingButton?, val onTap: ActionRunner?, val onTapURL: DelegatingFunction, val onTapTracker: ActionRunner, val onApprove: ActionRunner?, val onReject: ActionRunner?, val onPostpone: ActionRunner?)
{
}
