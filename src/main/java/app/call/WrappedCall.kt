package app.call

import app.client.HttpClient
import app.core.HttpClientCall
import app.protocol.Headers
import io.ktor.utils.io.ByteReadChannel

public class WrappedCall(
    client: HttpClient,
    content: () -> ByteReadChannel,
    originCall: HttpClientCall,
    responseHeaders: Headers
) : HttpClientCall(client) {

    /**
     * The request and response both point back at this call, so both wrappers see it as their
     * owner.
     */
    init {
        this.request = DelegatingCall(this@WrappedCall, originCall.request)
        this.response = ResponseWrapper(this@WrappedCall, content, originCall.response, responseHeaders)
    }
}
