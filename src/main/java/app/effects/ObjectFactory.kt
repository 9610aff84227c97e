/*
 * Maps an integer kind to one action behind one function type. Kind 0 returns a new Paint. Kind 1
 * adds a Content-Type header to the request builder it receives and returns Unit. Any other kind
 * returns a new Container.
 */
package app.effects

import androidx.compose.ui.graphics.Paint
import app.http.ContentType
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.ui.callbacks.ViewFactory
import app.state.Container

/**
 * Фабрика объектов; вид создаваемого объекта задаётся параметром [kind].
 */
class ObjectFactory(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return Paint()
            }
            1 -> {
                // For kind 1, p1 must be a request builder, or this cast throws
                // ClassCastException.
                val requestBuilder = p1 as RequestBuilder
                ViewFactory.addHeader(
                    requestBuilder = requestBuilder,
                    requestHeaderName = "Content-Type",
                    headerValue = ContentType.value,
                )
                return Unit
            }
            else -> {
                return Container()
            }
        }
    }
}
