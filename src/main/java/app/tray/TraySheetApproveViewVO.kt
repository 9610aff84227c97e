/*
 * Wraps a read-only list of BindingCoroutine items.
 */
package app.tray

data class TraySheetApproveViewVO(val items: List<BindingCoroutine>)
{
}
