/*
 * Picks a request builder by the runtime type of the params. Both credentials params start from
 * the private form helper, which sets the token path and the x-token grant, and then add their own
 * fields. Environment params get a plain URL builder instead. Whichever builder is chosen goes
 * through the common query and is then built.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.network.UrlRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the token request (the master token is traded for a token of the given client) and, for
 * [EnvironmentParams], the GET of the badges specification.
 */
class TransformedRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        val request = when (params) {
            is ClientCredentialsParams2 -> form(params.environment, params.locationId).apply {
                addField("access_token", params.masterToken.getNonNullValue())
                addField("client_id", params.clientCredentials.maskedId)
                addField("client_secret", params.clientCredentials.maskedSecret)
                addField("package_name", params.applicationPackageName)
                addField("app_version", params.applicationVersion)
            }
            is ClientCredentialsParams -> form(params.environment, null).apply {
                addField("access_token", params.masterTokenValue)
                addField("client_id", params.clientId)
                addField("client_secret", params.clientSecret)
            }
            is EnvironmentParams -> UrlRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
                setPath("/1/badges/specification/")
            }
            else -> throw IllegalArgumentException("Unexpected params $params")
        }
        // Runs before build, so anything it sets on either builder type is part of the returned
        // request.
        commonBackendQuery.query(request)
        return request.build()
    }

    /**
     * Shared start of both token forms; the path and grant set here come before the fields the
     * caller's apply block adds.
     */
    private fun form(environment: com.yandex.passport.internal.Environment2, locationId: Long?) =
        FormRequestBuilder(requestCreator.buildRequestConfig(environment, locationId).baseUrl as String).apply {
            setPath("/1/token")
            addField("grant_type", "x-token")
        }
}
