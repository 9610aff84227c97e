/*
 * Task actions receive the whole TrayTaskDomain. Header, person, link and approver callbacks
 * receive only the id, login, URL or view objects they need.
 */
package app.tray.actions

import app.tray.AvatarApproverVO
import app.tray.BindingCoroutine
import unnamed.TrayTaskDomain

/** What the tray screen's rows, buttons, section headers and avatars call back into. */
interface TrayCallbacks {
    fun onTapTask(task: TrayTaskDomain)

    fun onTapTracker(task: TrayTaskDomain)

    fun onApproveTask(task: TrayTaskDomain)

    fun onRejectTask(task: TrayTaskDomain)

    fun onPostponeTask(task: TrayTaskDomain)

    fun onHeaderTap(expanded: Boolean, serviceId: String)

    fun onTapPerson(login: String?)

    fun onTapURL(url: String)

    /**
     * url is nullable, so an implementation must handle a section that has no link.
     */
    fun onTapAll(serviceId: String, url: String?)

    fun onTapPersonWithDeputies(approver: AvatarApproverVO)

    fun onTapApproversList(approvers: List<BindingCoroutine>)
}
