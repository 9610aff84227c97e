package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks.TabStackCallback as CallbackDispatcher
import app.debugmenu.SettingsScreen
import app.di3.RequestFactory
import app.launch.EntryStoresNavHost
import app.navigation.HomeTab
import app.navigation.NavHostContent
import app.navigation2.Screen
import app.navigation2.ScreenEntry
import sb.NavController
import sb.popLast
import w5.settingsScreen

/**
 * A tab's content: the stack of screens the tab keeps in its own view model, keyed by the tab's
 * name (the key Navigator looks the stack up by). Settings keeps its pages in SettingsScreen; the
 * other tabs keep Screens in a ScreenEntry whose first screen CallbackDispatcher builds (Calendar
 * 26, Home 27, Search 28, Services the last branch).
 */
@Composable
fun HomeTab.render() {
    if (this == HomeTab.Settings) {
        settingsScreen(viewModel<SettingsScreen>(key = name))
        return
    }
    val kind = when (this) {
        HomeTab.Calendar -> 26
        HomeTab.Home -> 27
        HomeTab.Search -> 28
        else -> 29
    }
    val creationCallback = remember(this) { CallbackDispatcher(kind, this) }
    @Suppress("UNCHECKED_CAST")
    val model = hiltViewModel<ScreenEntry, RequestFactory>(
        key = name,
        creationCallback = creationCallback as (RequestFactory) -> ScreenEntry
    )
    @Suppress("UNCHECKED_CAST")
    val controller = model.selectedState as NavController<Screen>
    // A back press (the system's, or a screen's back arrow that presses the activity's dispatcher,
    // as TripDocumentsScreen's does) leaves the tab's top screen while another lies under it.
    BackHandler(controller.a().entries.size > 1) { controller.popLast() }
    // Each screen on the stack has view models of its own, cleared once it leaves the stack.
    EntryStoresNavHost(controller) { screen -> NavHostContent(screen) }
}
