package requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.BaseUrlDispatcher
import okhttp3.Request

/**
 * Builds the backend client's requests for one environment: each goes to the environment's mobile
 * proxy host, as the base URL dispatcher gives it, and is filled by the request's lambda.
 */
class RequestCreator(
    val environment: Environment2,
    val baseUrlDispatcher: BaseUrlDispatcher,
) {
    fun create(fill: (Any?) -> Any?): Request {
        val builder = FormRequestBuilder(baseUrlDispatcher.getMobileProxyUrl(environment))
        fill(builder)
        return builder.build()
    }

    /** A GET request to the same host, filled (path, headers, query) by [fill] over a UrlRequestBuilder. */
    fun get(fill: (UrlRequestBuilder) -> Unit): Request {
        val builder = UrlRequestBuilder(baseUrlDispatcher.getMobileProxyUrl(environment))
        fill(builder)
        return builder.build()
    }
}
