package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the account info request: GET with the master token; an eTag asks the service to answer
 * 304 when the info has not changed.
 */
class RequestFactory5(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {
    override suspend fun execute(params: Any?): Any? {
        params as DisableAuthRequestParams
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.filter).baseUrl as String).apply {
            setPath("/1/bundle/account/info/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            params.etag?.let { addHeader("If-None-Match", it) }
            addQueryParameter("language", params.language)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
