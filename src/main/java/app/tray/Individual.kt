/*
 * Wraps one AvatarApproverVO as a BindingCoroutine subtype and adds no state of its own.
 */
package app.tray

data class Individual(val approver: AvatarApproverVO): BindingCoroutine()
{
}
