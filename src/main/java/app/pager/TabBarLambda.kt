package app.pager

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.home.HomeCallbacks
import app.navigation.HomeTab
import app.tabs.tabItem as HomeTabItem
import app.navigation.ScreenModel
import app.preferences.TabSwitchClick as ActionRunner

/**
 * Kind 1 of the merged ActionSwitchLambda kept apart (the rest of that class waits on other
 * parts): the main screen's tab bar, one item per visible tab.
 */
internal class TabBarLambda(private val kind: Int, val button: Any, val owner: Any) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: RowScope) {
        // Any kind other than 0 expects button to be a State of the tab list and owner to
        // be both HomeCallbacks and ScreenModel.
        val tabs = (button as State<List<HomeTab>>).value
        for (item in tabs) {
            val callbacks = owner as HomeCallbacks
            // the tab of the last back stack entry is the selected one
            val selected = (callbacks as ScreenModel).selectedState.a().entries.last().destination == item
            // Keyed on callbacks and tab, so each tab keeps its click handler across
            // recompositions.
            val onClick = remember(callbacks, item) { ActionRunner(22, callbacks, item) }
            scope.HomeTabItem(selected, item, onClick)
        }
    }
}
