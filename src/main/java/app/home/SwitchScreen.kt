/*
 * Handles a home tab tap. It sets a layout value, hides the keyboard, then calls closeScreen for a
 * newly chosen tab. If the tab is already selected, it clears that tab's stack or runs the tab's
 * own action.
 */
package app.home

import app.navigation.HomeTab
import app.navigation2.Screen
import app.screen.state.getSelectedValue
import listitems.ExportModes

internal suspend fun MainViewModel.switchScreen(screen: HomeTab) {
    // Search gets 32 and every other tab gets 16.
    windowLayoutManager.state.value = when (screen) {
        HomeTab.Search -> 32
        else -> 16
    }

    keyboardManager.doHidingKeyboard()
    val current = selectedState.getSelectedValue()
    if (current != screen) {
        navigator.closeScreen(screen)
    } else {
        when (screen) {
            HomeTab.Home,
            HomeTab.Services,
            HomeTab.Search,
            HomeTab.Calendar,
            -> {
                // Suspends until the tab's navigation stack has been registered
                val stackState = navigator.wait<Screen>(screen.name)
                // A stack deeper than one is cleared. Search focuses its field only when it is
                // already at its root.
                if (stackState.stack.size > 1) {
                    stackState.closeAllScreen()
                } else if (screen == HomeTab.Search) {
                    searchFocusTapManager.doFocusSearchField()
                }
                // Calendar scrolls to the bottom whether or not its stack was cleared.
                if (screen == HomeTab.Calendar) {
                    calendarManager.doScrollToBottom()
                }
            }
            // Settings looks up its stack by type rather than waiting on the tab name.
            HomeTab.Settings -> {
                val stackState = navigator.popScreenFind<ExportModes>()
                if (stackState.stack.size > 1) {
                    stackState.closeAllScreen()
                }
            }
        }
    }
}
