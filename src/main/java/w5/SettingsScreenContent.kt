@file:JvmName("ContextUtils")

package w5

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.debugmenu.SettingsScreen
import app.filters.ui.navHostScreenContent
import app.launch.PageOwner
import app.navhost.NavHost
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
    val activity = LocalContext.current as ComponentActivity
    val ids = controller.a().entries.map { it.id }.toSet()
    SideEffect { (controller.stores.keys - ids).forEach { controller.stores.remove(it)!!.clear() } }
    DisposableEffect(Unit) { onDispose { if (activity.isFinishing) controller.stores.values.forEach { it.clear() } } }
    NavHost(controller) { page ->
        val owner = remember(entry.id) { PageOwner(activity, controller.stores.getOrPut(entry.id) { ViewModelStore() }) }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { navHostScreenContent(page) }
    }
}
