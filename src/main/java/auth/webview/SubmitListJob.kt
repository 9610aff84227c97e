/*
 * Passes the items unchanged to the layout manager's buildItems.
 */
package auth.webview

suspend fun WebViewViewModel.submitList(items: List<Any?>) {
    layoutManager.buildItems(items)
}
