/*
 * Builds, without sending, the form for a short-lived code. It takes the base URL from the
 * environment and the location id, puts the master token in the Authorization header, and adds the
 * client fields only when credentials exist. The common backend query is added last.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the expiring code request: the account's master token asks for a short-lived code, for
 * the given client when there are client credentials.
 */
class ExpiringCodeRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any other params type fails here with a ClassCastException.
        params as MasterTokenParams
        // The locationId goes with the environment, so the base URL can vary per account location.
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.locationId).baseUrl as String).apply {
            setPath("/1/bundle/auth/code_by_master_token/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            // With null credentials, no client_id or client_secret fields are sent.
            params.clientCredentials?.let {
                addField("client_id", it.maskedId)
                addField("client_secret", it.maskedSecret)
            }
        }
        // This runs before build() so its additions are in the returned request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
