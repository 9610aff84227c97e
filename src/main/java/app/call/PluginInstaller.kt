package app.call

import app.client.HttpClient
import app.hooks.HttpClientPlugin
import app.response.HttpResponse
import app.response.PluginKey

/**
 * Installs the handler so that it runs on every response at the PluginKey.Before phase.
 */
public object PluginInstaller : HttpClientPlugin<suspend CallContext.(HttpResponse) -> Unit> {
    override fun install(client: HttpClient, handler: suspend CallContext.(HttpResponse) -> Unit) {
        client.receivePipeline.intercept(PluginKey.Before) { response ->
            handler(CallContext(this), response)
        }
    }
}
