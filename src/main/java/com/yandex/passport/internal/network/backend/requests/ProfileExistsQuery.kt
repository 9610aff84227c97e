/*
 * Builds, but does not send, a form request to the does_profile_exist_by_token path. The base URL
 * comes from requestCreator for the given environment and uid. The header, the form fields and the
 * shared commonBackendQuery parameters are then added before build().
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

internal class ProfileExistsQuery(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    /**
     * The untyped entry point casts params to CheckLinkageParams, so passing null or any other
     * type throws here.
     */
    override suspend fun execute(params: Any?): Any? = checkProfileExists(params as CheckLinkageParams)

    suspend fun checkProfileExists(params: CheckLinkageParams) = FormRequestBuilder(
        requestCreator.buildRequestConfig(params.environment, params.uid).baseUrl as String
    ).apply {
        setPath("/1/does_profile_exist_by_token")
        addHeader("Authorization", "Bearer ${params.oauthToken}")
        addField("token", params.token)
        addField("client_id", params.clientId)
        addField("provider", "ya")
        commonBackendQuery.applyTo(this)
    }.build()
}
