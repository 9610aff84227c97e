@file:JvmName("ContextUtils")

package w5

import androidx.compose.runtime.Composable
import app.debugmenu.SettingsScreen
import app.filters.ui.navHostScreenContent
import app.launch.EntryStoresNavHost
import listitems.ExportModes
import sb.NavController

/**
 * The settings tab: the settings pages the model keeps on its stack, the top one drawn by
 * navHostScreenContent. DelegatingLambda case 2 is its restart lambda. Each page on the stack has
 * view models of its own (as the other tabs' screens), cleared once it leaves the stack.
 */
@Composable
fun settingsScreen(model: SettingsScreen) {
    @Suppress("UNCHECKED_CAST")
    val controller = model.selectedState as NavController<ExportModes>
    EntryStoresNavHost(controller, navHostScreenContent)
}
