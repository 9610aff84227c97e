/*
 * Builds a GET of the experiments endpoint. Only the environment picks the host, and this factory
 * adds no query parameters of its own.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks for the experiments the backend runs for this device. */
internal class PlainRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not EnvironmentParams fail this cast.
        params as EnvironmentParams
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            // The block sets only the path.
            setPath("/1/experiments/")

        }
        // The shared query goes onto the builder before build(), so it is part of the returned
        // request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
