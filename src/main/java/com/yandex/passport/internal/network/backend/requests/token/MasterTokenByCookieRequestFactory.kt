package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the cookie exchange: the session cookies go as the Cookie header, the page they came
 * from as host, the track (if any) as track_id.
 */
internal class MasterTokenByCookieRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as MasterTokenByCookieParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/oauth/token_by_cookie/")
            params.cookie.cookies?.let { addHeader("Cookie", it) }
            addField("host", params.cookie.returnUrl)
            params.trackId?.let { addField("track_id", it) }
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
