/*
 * Builds a GET of the language suggestion endpoint. The host comes from the bouncer state's
 * environment, and the login goes in the query string.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.usecase.BouncerState

/** Asks which language the backend suggests for a sign-in of the login (when there is one). */
internal class JsonBackendRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not a BouncerState, null included, fail this cast.
        params as BouncerState
        // Null is passed where the uid-bearing requests pass a uid.
        val builder = UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/suggest/language/")
            addQueryParameter("login", params.login)
        }
        // CommonBackendQuery works on the open builder before build(), so whatever it adds ends up
        // in the returned request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
