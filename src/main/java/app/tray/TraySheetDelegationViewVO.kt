/*
 * Pairs a main AvatarApproverVO with a non-null list of deputy persons.
 */
package app.tray

data class TraySheetDelegationViewVO(val mainPerson: AvatarApproverVO, val deputies: List<TrayPersonInfoVO>)
{
}
