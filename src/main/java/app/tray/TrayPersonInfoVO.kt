/*
 * Person data made of avatar session info, login, full name and role.
 */
package app.tray

import app.ui.compose2.SessionInfo

data class TrayPersonInfoVO( val avatar: SessionInfo, val login: String, val fullName: String, val role: String )
{
    /**
     * Keeps avatar and login and replaces only name and role.
     */
    fun withFullNameAndRole(newFullName: String, newRole: String): TrayPersonInfoVO
    {
        return TrayPersonInfoVO(this.avatar, this.login, newFullName, newRole)
    }
}
