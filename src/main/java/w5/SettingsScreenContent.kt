@file:JvmName("ContextUtils")

package w5

import androidx.compose.runtime.Composable
import app.debugmenu.SettingsScreen
import app.filters.ui.navHostScreenContent
import app.navhost.NavHost
import listitems.ExportModes
import sb.NavController

/**
 * The settings tab: the settings pages the model keeps on its stack, the top one drawn by
 * navHostScreenContent. DelegatingLambda case 2 is its restart lambda.
 */
@Composable
fun settingsScreen(model: SettingsScreen) {
    @Suppress("UNCHECKED_CAST")
    NavHost(model.selectedState as NavController<ExportModes>, content = navHostScreenContent)
}
