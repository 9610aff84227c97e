/*
 * Builds a form request to the phonish disable_auth_by_xtoken path. Its base URL is chosen from
 * the environment and locationId, and it is authorized with the master token in an OAuth header.
 * The method returns the built request, not a parsed response.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

class DisableAuthByXTokenBackend(private val requestCreator: BaseUrlRequestFactory, private val commonBackendQuery: CommonBackendQuery) : BackendRequest {

    /**
     * Casts params to DisableAuthParams, so passing any other type throws ClassCastException.
     */
    override suspend fun execute(params: Any?): Any? {
        return disableAuthByXToken(params as DisableAuthParams)
    }

    suspend fun disableAuthByXToken(params: DisableAuthParams): Any? {
        val (environment, locationId, masterToken) = params
        val networkRequester = requestCreator.buildRequestConfig(environment, locationId)
        val request = FormRequestBuilder(networkRequester.baseUrl as String)
        request.setPath("/1/bundle/account/phonish/disable_auth_by_xtoken")
        request.addHeader("Ya-Consumer-Authorization", "OAuth $masterToken")
        // Runs before build(), so anything it sets on the builder ends up in the returned request.
        commonBackendQuery.executeRequest(request)
        return request.build()
    }
}
