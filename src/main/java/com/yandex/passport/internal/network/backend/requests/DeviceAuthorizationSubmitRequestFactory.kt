package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the device authorization submit request: the account's master token vouches for the
 * user code the device showed, for the device's client.
 */
internal class DeviceAuthorizationSubmitRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? =
        deviceAuthorizationRequest(requestCreator, commonBackendQuery, params as DeviceCodeParams, "/1/device_authorization/submit/")
}

/** The form both device authorization steps send to [path]: master token, user code, client and language. */
internal suspend fun deviceAuthorizationRequest(
    requestCreator: BaseUrlRequestFactory,
    commonBackendQuery: CommonBackendQuery,
    params: DeviceCodeParams,
    path: String,
): Any? {
    val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.locationId).baseUrl as String).apply {
        setPath(path)
        addHeader("Authorization", "OAuth ${params.masterToken}")
        addField("code", params.userCode)
        addField("client_id", params.clientId)
        addField("language", params.language)
    }
    commonBackendQuery.query(builder)
    return builder.build()
}
