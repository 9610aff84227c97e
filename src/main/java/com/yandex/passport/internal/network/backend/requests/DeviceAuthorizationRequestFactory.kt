package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the device authorization: the device's code and client, with the account's master token.
 * The path is this SDK's choice, beside the device code request's "/1/device/code".
 */
internal class DeviceAuthorizationRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {
    override suspend fun execute(params: Any?): Any? {
        params as DeviceAuthorizationParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/device/authorize")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            addField("code", params.code)
            addField("client_id", params.clientId)
            addField("client_secret", params.clientSecret)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
