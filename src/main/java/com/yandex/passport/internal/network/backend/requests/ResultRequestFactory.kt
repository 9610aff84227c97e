/*
 * Builds a GET of the magic link status for a track. The track id goes in the query string, and
 * the host comes from the environment alone.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks for the status of the track a magic link signs in. */
internal class ResultRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not ResultBackendRequest.Params fail this cast.
        params as ResultBackendRequest.Params
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/auth/magic_link/status/")
            addQueryParameter("track_id", params.trackId)
        }
        // The shared query goes onto the builder before build(), so it ends up in the returned
        // request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
