/*
 * Builds the revoke form for the environment's host. The token and the client's id and secret all
 * travel as form fields taken straight from the params, not as an Authorization header or masked
 * credentials.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Revokes the master token, on behalf of the client whose credentials the params carry. */
internal class CustomizableRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any other params type fails here with a ClassCastException.
        params as ClientCredentialsParams
        // The location id is null, so the host depends on the environment alone.
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/token/revoke")
            // The token to revoke is sent in the body as access_token.
            addField("access_token", params.masterTokenValue)
            addField("client_id", params.clientId)
            addField("client_secret", params.clientSecret)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
