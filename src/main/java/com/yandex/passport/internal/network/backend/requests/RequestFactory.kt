/*
 * Builds the upgrade of a phonish account to neophonish. The form carries the track and the new
 * first and last names, and the master token authorizes it in the header.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Turns the phonish account of the master token into a neophonish one with the given names. */
internal class RequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not RequestParams2 fail this cast.
        params as RequestParams2
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/phonish/upgrade_to_neophonish/")
            addHeader("Authorization", "OAuth ${params.masterToken}")
            // The track ties this upgrade to the flow that produced it.
            addField("track_id", params.trackId)
            addField("firstname", params.firstName)
            addField("lastname", params.lastName)
        }
        // The shared query goes onto the builder before build(), so it ends up in the returned
        // request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
