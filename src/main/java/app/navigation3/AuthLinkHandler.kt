/*
 * Routes an incoming URI according to a kind fixed by whichever constructor ran. Kind 0 accepts
 * only the configured endpoint's host and puts a HostDestination on top of the root back stack.
 * Kind 1 accepts one fixed link host or any corp subdomain and sends the authorization URL from
 * the session manager to the app's result channel. Returning false declines the URI.
 */
package app.navigation3

import android.net.Uri
import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig as AppConfig
import destinations.HostDestination
import destinations.RootDestination
import app.navigation.LinkHandler
import app.navigation.Navigator
import sb.navigateTo
import sb.popLast

// kind 0 opens the configured host's screen, kind 1 resolves links through the auth repository
class AuthLinkHandler : LinkHandler {
    val kind: Int
    val dependency: Any

    constructor(config: AppConfig) : super() {
        kind = 0
        dependency = config
    }

    constructor(authRepository: AuthSessionManager) : super() {
        kind = 1
        dependency = authRepository
    }

    override suspend fun handleUri(
        navigator: Navigator,
        uri: Uri,
        requiresAuth: Boolean,
    ): Boolean {
        when (kind) {
            0 -> {
                if (uri.host != (dependency as AppConfig).endpoint.host) return false
                navigator.app.tabRequests.tryEmit(Unit)
                val controller = navigator.wait<RootDestination>()
                val destination = HostDestination("3324", null)
                // Popping an existing HostDestination first keeps two host screens from stacking
                // when the link arrives while one is already on top.
                if (controller.backstack.entries.lastOrNull()?.destination is HostDestination) {
                    controller.popLast()
                }
                controller.navigateTo(destination)
                return true
            }

            else -> {
                val host = uri.host ?: ""
                val isLinkHost = host == "links.example"
                val isCorpHost = host.endsWith(".corp.example")

                // A null uri.host becomes an empty string, which fails both checks, so the URI is
                // declined.
                if (!isLinkHost && !isCorpHost) return false

                val authUrl = (dependency as AuthSessionManager).getAuthorizationUrl(uri)
                // The URI is still claimed with true when no authorization URL comes back, even
                // though nothing is sent.
                if (authUrl != null) {
                    navigator.app.resultChannel.trySend(authUrl)
                }
                return true
            }
        }
    }
}
