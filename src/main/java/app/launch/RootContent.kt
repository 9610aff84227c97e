package app.launch

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coroutine.AuthSessionManager
import app.obroto.LocationProvider
import app.obroto.NetworkSecurityState

/**
 * The activity's root: the insecure-connection warning while the network is found unsecure (a VPN
 * whose is-internal-request check fails), else the login screen until an account is signed in,
 * else the main screen.
 */
@Composable
fun RootContent(authSessionManager: AuthSessionManager, networkSecurityManager: LocationProvider) {
    val uid by authSessionManager.uidPresenceState.collectAsState()
    val secureState by networkSecurityManager.secureState.collectAsState()
    val screen: NamedScreen = when {
        secureState == NetworkSecurityState.Unsecure -> InsecureConnectionScreen.INSTANCE
        uid == null -> LoginScreen.INSTANCE
        else -> MainScreen.INSTANCE
    }
    if (screen == InsecureConnectionScreen.INSTANCE) {
        screen.render()
    } else {
        // The login screen's and the main screen's view models are their own (as PageHost's pages), kept across the
        // activity's recreation: the login screen, shown again after a sign-out, starts a new sign-in, not the one that
        // the last sign-in left loading; and it clears the main screen's (its tabs' stacks and pages), so that another
        // account signed in starts on a main screen of its own, not on the one the first account left.
        val activity = LocalContext.current as ComponentActivity
        val store = viewModel<RootScreenStore>(key = screen.toString()).store
        val owner = remember(store) { PageOwner(activity, store) }
        if (screen == LoginScreen.INSTANCE) {
            val main = viewModel<RootScreenStore>(key = MainScreen.INSTANCE.toString()).store
            DisposableEffect(Unit) {
                main.clear()
                onDispose { if (!activity.isChangingConfigurations) store.clear() }
            }
        }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { screen.render() }
    }
}

/** Keeps a root screen's (the login screen's or the main screen's) view models in the activity's store. */
class RootScreenStore : ViewModel() {
    val store = ViewModelStore()

    override fun onCleared() = store.clear()
}
