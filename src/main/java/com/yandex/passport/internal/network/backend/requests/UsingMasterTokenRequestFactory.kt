/*
 * Builds a URL request for the completion status. The base URL comes from the environment and
 * location id, the master token goes in an OAuth Authorization header, and the language and
 * postponement time go as query parameters. The common query is applied before build.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Params of the account completion status request. */
internal typealias UsingMasterTokenParams = CompletionPostponedParams

/** Asks for the completion (upgrade) status of the account whose master token the request carries. */
internal class UsingMasterTokenRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {
    override suspend fun execute(params: Any?): Any? {
        // Any params type other than CompletionPostponedParams fails this cast.
        params as UsingMasterTokenParams
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.locationId).baseUrl as String).apply {
            setPath("/1/bundle/complete/status/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            addQueryParameter("language", params.locale)
            // The postponement time is sent as whole seconds with any fraction dropped: 90.9
            // seconds goes out as "90".
            addQueryParameter("completion_postponed_at", params.completionPostponedAt.inWholeSeconds.toString())
        }
        // Runs before build, so anything it sets on the builder is part of the request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
