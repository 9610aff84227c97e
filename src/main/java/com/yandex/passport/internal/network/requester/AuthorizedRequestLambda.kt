/*
 * Configures request builders for two authorized backend calls. invoke casts its argument to a
 * form or URL builder based on kind, sets the path and adds an OAuth header built from authHeader.
 * It then copies params in as form fields or query parameters.
 */
package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.UrlRequestBuilder
import kotlin.jvm.internal.Lambda

/**
 * Two request lambdas sharing one class: [kind] 0 fills the track init request,
 * any other value fills the short account info request.
 */
class AuthorizedRequestLambda(
    val authHeader: String,
    val kind: Int,
    val params: Map<String, String>
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives a UrlRequestBuilder, so callers must pair
                // each kind with its builder type.
                val builder = arg as FormRequestBuilder
                builder.setPath("/1/bundle/track/init/")
                builder.addHeader("Ya-Consumer-Authorization", "OAuth $authHeader")
                builder.addFields(params)
            }
            else -> {
                val builder = arg as UrlRequestBuilder
                builder.setPath("/1/bundle/account/short_info/")
                builder.addHeader("Authorization", "OAuth $authHeader")
                builder.addQueryParameter("avatar_size", "islands-300")
                builder.addQueryParameters(params)
            }
        }
        return Unit
    }
}
