package app.webview

import java.util.Stack

/**
 * The web pages open as bottom sheets, the top one last: a page shown as a sheet pops its entry
 * when its screen goes (WebServiceScreen). Held by the activity-retained graph (ServiceFactory
 * entry 13).
 */
class WalletRepository {
    val stack = Stack<BottomSheetArgs>()
}
