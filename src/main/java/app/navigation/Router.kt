/*
 * Screen helpers over the navigator: popScreen drops the top entry of the selected tab's stack,
 * navigateTo pushes an action's screen there, and openDeeplink queues a link.
 */
package app.navigation

import app.ui.callbacks.ActionBase
import Q5.makeMemberKey
import sb.popLast
import android.net.Uri
import app.navigation2.ComposeScreen
import app.navigation2.Screen

class Router constructor(
    val navigator: Navigator,
    private val deeplinkManager: DeeplinkManager,
) {

    fun popScreen() {
        val mainKey = makeMemberKey(HomeTab::class, "")
        // Throws instead of waiting, unlike Navigator.openScreen, when the stack is not registered
        // yet.
        val tabs = navigator.screens[mainKey]
            ?: throw IllegalArgumentException("Screen $mainKey should be already opened")
        // The HomeTab in the last entry of the tabs stack names the screen stack to pop.
        val tabKey = (tabs.a().a.last().b as HomeTab).name
        val screenKey = makeMemberKey(Screen::class, tabKey)
        val activeScreen = navigator.screens[screenKey]
            ?: throw IllegalArgumentException("Screen $screenKey should be already opened")
        activeScreen.popLast()
    }

    suspend fun navigateTo(action: ActionBase) {
        navigator.openScreen(ComposeScreen(action))
    }

    fun openDeeplink(url: String) {
        // Always asks for the current tab.
        deeplinkManager.emitDeeplink(Uri.parse(url), true)
    }

}
