package app.setup2

import io.ktor.client.request.HttpRequestBuilder

/**
 * The request set-up the video-stream calls hand to RequestProcessor.sendRequest; kind 14 is a
 * plain GET that keeps the processor's own headers.
 */
class ConfigurationAction(val kind: Int) : (HttpRequestBuilder) -> Any? {
    override fun invoke(builder: HttpRequestBuilder): Any? = Unit
}
