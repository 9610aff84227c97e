/*
 * Builds the country suggestion request as a URL request with no form body. Its only own parameter
 * is the track id in the query string, and the common backend query is added after it.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks which countries the backend suggests for the track's registration. */
class CountriesRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // A params object of any other type fails here with a ClassCastException.
        params as TrackParams2
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/suggest/country/")
            // The backend ties the suggestion to this registration track.
            addQueryParameter("track_id", params.trackId)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
