package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.BackendRequest

/** Trades a device code for an OAuth token. */
internal class TokenRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as DeviceCodeParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/token")
            val credentials = credentialsProvider.getDefaultCredentials(params.environment)
            addField("client_id", credentials.maskedId)
            addField("client_secret", credentials.maskedSecret)
            addField("grant_type", "device_code")
            addField("code", params.deviceCode)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
