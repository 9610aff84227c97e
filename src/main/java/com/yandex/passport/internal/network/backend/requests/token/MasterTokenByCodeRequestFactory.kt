/*
 * Builds a form request to the token path with the authorization_code grant, using the params'
 * environment and no location id. Its fields are the code, the optional verifier and the master
 * client's id and secret, and the common query runs before build.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Trades an authorization code (with its verifier, when there is one) for the master token. */
internal class MasterTokenByCodeRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params type other than MasterTokenByCodeParams fails this cast before the builder
        // exists.
        params as MasterTokenByCodeParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/token")
            addField("grant_type", "authorization_code")
            addField("code", params.codeValue)
            // A null verifier leaves the field out entirely rather than sending it empty.
            params.codeVerifier?.let { addField("code_verifier", it) }
            addField("client_id", params.masterClientId)
            addField("client_secret", params.masterClientSecret)
        }
        // Runs before build, so anything it sets on the builder is part of the request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
