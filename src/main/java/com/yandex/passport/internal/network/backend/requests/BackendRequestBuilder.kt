/*
 * Builds, without sending, the form request for an account's web session cookies. The caller's
 * params must be FactoryBackendRequest3.Params, and the master token goes in a header, not in the
 * form.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks for the web session cookies of the account whose master token the request carries. */
class BackendRequestBuilder(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as FactoryBackendRequest3.Params
        // No location id is passed, so only the environment picks the base URL.
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/auth/cookies_by_token/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
        }
        // This runs before build() so that the common query is part of the returned request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
