package app.call

import app.date.GMTDate
import app.protocol.Headers
import app.protocol.HttpProtocolVersion
import app.protocol.HttpStatusCode
import app.response.HttpResponse
import io.ktor.utils.io.ByteReadChannel

/**
 * Keeps the timing, version, status and coroutine context of the delegate, but uses its own
 * headers and body.
 */
internal class ResponseWrapper(
    // Call that is associated with this response
    override val call: WrappedCall,
    private val contentFactory: () -> ByteReadChannel,
    private val delegate: HttpResponse,
    override val headers: Headers
) : HttpResponse() {
    override val coroutineContext = delegate.coroutineContext

    /**
     * Provide a content
     */
    override val content: ByteReadChannel
        get() = contentFactory()

    override val requestTime: GMTDate
        get() = delegate.requestTime

    override val responseTime: GMTDate
        get() = delegate.responseTime

    override val version: HttpProtocolVersion
        get() = delegate.version

    override val status: HttpStatusCode
        get() = delegate.status
}
