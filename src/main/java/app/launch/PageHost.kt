package app.launch

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navhost.NavHost
import app.navhost.NavHostScope
import sb.C_2
import sb.NavController

/**
 * Draws the page on top of the activity's [pages] (a stream page) over the root screens. As the
 * navigation library's host does for its entries, each page gets view models of its own (made by
 * the activity's factories), cleared once the page leaves the stack: a stream link that replaces
 * the page on top starts a new page's view model.
 */
@Composable
fun PageHost(activity: ComponentActivity, pages: NavController<Onboarding>) {
    val owners = remember { mutableMapOf<C_2, PageOwner>() }
    val ids = pages.a().entries.map { it.id }.toSet()
    SideEffect { (owners.keys - ids).forEach { owners.remove(it)!!.viewModelStore.clear() } }
    DisposableEffect(Unit) { onDispose { owners.values.forEach { it.viewModelStore.clear() } } }
    NavHost(pages) { page ->
        val owner = owners.getOrPut(entry.id) { PageOwner(activity) }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { page.Content() }
    }
}

/** One page's view models, made by the activity's factories. */
class PageOwner(private val activity: ComponentActivity, override val viewModelStore: ViewModelStore = ViewModelStore()) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val defaultViewModelProviderFactory get() = activity.defaultViewModelProviderFactory
    override val defaultViewModelCreationExtras get() = activity.defaultViewModelCreationExtras
}

/**
 * A nav host whose entries each have view models of their own (as [PageHost]'s pages), kept in the controller's
 * [NavController.stores] (so they outlive a recreation with the controller) and cleared once the entry leaves the
 * stack or the activity finishes.
 */
@Composable
fun <T> EntryStoresNavHost(controller: NavController<T>, content: @Composable NavHostScope.(T) -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val ids = controller.a().entries.map { it.id }.toSet()
    SideEffect { (controller.stores.keys - ids).forEach { controller.stores.remove(it)!!.clear() } }
    DisposableEffect(Unit) { onDispose { if (activity.isFinishing) controller.stores.values.forEach { it.clear() } } }
    NavHost(controller) { destination ->
        val owner = remember(entry.id) { PageOwner(activity, controller.stores.getOrPut(entry.id) { ViewModelStore() }) }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content(destination) }
    }
}
