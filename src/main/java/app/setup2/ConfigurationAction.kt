package app.setup2

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.banner.TrayList
import app.navigation.Router
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.json.JsonBuilder
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * One configuration lambda for several call sites; [kind] selects the body and the argument is
 * the builder that body configures. Kind 14 is the request set-up the video-stream calls hand to
 * RequestProcessor.sendRequest: a plain GET that keeps the processor's own headers. Kinds 16-20
 * configure the app's network (ServiceDefinitions 11, 15 and 16). Kind 23 is the home tab's dashboard
 * click (HomeScreen), handed the tapped card's feature: the approvals card (the dashboard's tray
 * widget) opens the approvals tray's list, the first commit's "tray_list" destination.
 */
class ConfigurationAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // The app's Json: default-valued and null fields are left out when encoding, unknown
            // keys of incoming payloads are skipped.
            16 -> {
                val config = arg as JsonBuilder
                config.encodeDefaults = false
                config.explicitNulls = false
                config.ignoreUnknownKeys = true
            }
            // The engine's per-connection set-up leaves the connection as it is.
            17 -> arg as HttpURLConnection
            // Logging and timeouts are installed with their defaults.
            18 -> arg as LoggingConfig
            19 -> arg as HttpTimeoutConfig
            // Retries wait a flat 500 ms between attempts: the delay is the first commit's
            // ServiceDefinitions kind 17 (pass ServiceDefinitions(17) here once it is in the build).
            20 -> (arg as HttpRequestRetryConfig).delayMillis { 500L }
            14 -> arg as HttpRequestBuilder
            23 -> {
                val router = GlobalContext.get().get<Router>()
                ProcessLifecycleOwner.get().lifecycleScope.launch { router.navigateTo(TrayList) }
            }
            // The other kinds belong to call sites that are not in the build yet.
            else -> Unit
        }
    }
}
