package app.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
    screen.render()
}
