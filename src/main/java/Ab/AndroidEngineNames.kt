// ktor's HttpURLConnection engine (the Android engine) under the decompiled names of the app's
// network definitions (ServiceDefinitions case 15: Android.create {} inlined).
package Ab

import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.engine.android.AndroidEngineConfig
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

typealias j_2 = AndroidEngineConfig
typealias e_2 = AndroidClientEngine

/** The engine's per-connection set-up (requestConfig). */
var AndroidEngineConfig.a: (HttpURLConnection) -> Unit
    get() = requestConfig
    set(value) { requestConfig = value }

/** The engine's TLS set-up of https connections (sslManager). */
var AndroidEngineConfig.b: (HttpsURLConnection) -> Unit
    get() = sslManager
    set(value) { sslManager = value }

/** The engine's connection set-up lambdas; kind 1, the TLS set-up, leaves the connection as it is. */
class i_2(private val kind: Int) : (HttpsURLConnection) -> Unit {
    override fun invoke(connection: HttpsURLConnection) = Unit
}
