package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.helper.DeviceCodeRequestParams
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Asks for a device code for the client (the SDK's own client when none is named); the flag says
 * whether the code is bound to the client.
 */
internal class TransformingBackendRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as DeviceCodeRequestParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/device/code")
            addField("client_id", params.clientId ?: credentialsProvider.getDefaultCredentials(params.environment).maskedId)
            addField("client_bound", params.deviceCodeFlag.toString())
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
