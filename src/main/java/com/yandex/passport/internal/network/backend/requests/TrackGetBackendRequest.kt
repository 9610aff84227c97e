/*
 * Builds a GET request for /1/track/get. The base URL is resolved from the environment and
 * location id. The master token goes in as an OAuth header, followed by process_tag and the common
 * backend query parameters.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

class TrackGetBackendRequest(val requestCreator: BaseUrlRequestFactory, val commonBackendQuery: CommonBackendQuery) : BackendRequest {
    /**
     * Passing anything other than TrackRequestParams fails with ClassCastException.
     */
    override suspend fun execute(params: Any?): Any? = performTrackGet(params as TrackRequestParams)

    suspend fun performTrackGet(params: TrackRequestParams): Any? {
        val ownRequestCreator = requestCreator.buildRequestConfig(params.environment, params.locationId)
        val builder = UrlRequestBuilder(ownRequestCreator.baseUrl as String)
        builder.setPath("/1/track/get")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth " + params.masterToken.getValueOrDash())
        builder.addQueryParameter("process_tag", params.processTag)
        commonBackendQuery.query(builder)
        // Returns the built request object rather than sending it.
        return builder.build()
    }
}
