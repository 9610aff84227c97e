// ktor's HttpClient and HttpClientConfig under the decompiled names ServiceDefinitions (the app's
// network definitions) calls them by; HttpClient.config {} is inlined there, reading the client's
// engine, user configuration and engine ownership.
package wb

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpClientPlugin

typealias c_2 = HttpClient
typealias d_2 = HttpClientConfig<HttpClientEngineConfig>

/** The client's engine. */
val HttpClient.a: HttpClientEngine get() = engine

/** The configuration the client was built with (ktor keeps it private). */
@Suppress("UNCHECKED_CAST")
val HttpClient.b: HttpClientConfig<out HttpClientEngineConfig>
    get() = privateField("userConfig") as HttpClientConfig<out HttpClientEngineConfig>

/** Whether the client closes its engine when it is closed (ktor keeps it private). */
val HttpClient.c: Boolean get() = privateField("manageEngine") as Boolean

private fun HttpClient.privateField(name: String): Any? =
    HttpClient::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** install(plugin, configure). */
fun <B : Any, P : Any> HttpClientConfig<*>.b(plugin: HttpClientPlugin<B, P>, configure: (B) -> Any?) =
    install(plugin) { configure(this) }

/** plusAssign(other): takes over the other configuration's plugins and settings. */
fun HttpClientConfig<HttpClientEngineConfig>.c(other: HttpClientConfig<out HttpClientEngineConfig>) = plusAssign(other)
