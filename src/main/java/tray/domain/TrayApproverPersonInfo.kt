/*
 * Approver's full name and login, with role texts defaulting to empty.
 */
package tray.domain

data class TrayApproverPersonInfo(
    val fullName: String,
    val login: String,
    val roleRu: String = "",
    val roleEn: String = "",
)
