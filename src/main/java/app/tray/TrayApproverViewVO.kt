/*
 * Groups approver avatars, an optional circle with its tap action, group index ranges and a
 * BindingCoroutine list.
 */
package app.tray

import app.tray.TrayAction as ActionRunner
import app.ui.avatar.AvatarCircle

data class TrayApproverViewVO(val avatars: ArrayList<AvatarApproverVO>, val circle: AvatarCircle?, val onTapCircle: ActionRunner, val groupApproverViewVO: ArrayList<TrayGroupApproverViewVO?>, val fullRepresentation: ArrayList<BindingCoroutine>)
{
}
