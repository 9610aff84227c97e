/*
 * Immutable data for one approver avatar: the person, an approval view factory, a delegation flag,
 * optional deputies, an arrow flag and a tap handler.
 */
package app.tray

import app.ui.callbacks.ViewFactory
import app.ui.handlers.TapHandler

data class AvatarApproverVO( val personInfo: TrayPersonInfoVO, val approved: ViewFactory, val delegated: Boolean, val deputies: List<TrayPersonInfoVO>?, val needsArrowAfter: Boolean, val onTap: TapHandler)
{
    /**
     * Copies every other field unchanged and replaces only personInfo.
     */
    fun withPersonInfo(newPersonInfo: TrayPersonInfoVO) : AvatarApproverVO
    {
        return AvatarApproverVO( newPersonInfo, this.approved, this.delegated, this.deputies, this.needsArrowAfter, this.onTap )
    }
}
