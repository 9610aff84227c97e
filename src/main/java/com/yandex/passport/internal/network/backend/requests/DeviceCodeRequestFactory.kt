package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the QR link request of an environment: a new sign-in track whose link another device
 * opens, with the user code it shows.
 */
internal class DeviceCodeRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as EnvironmentParams2
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/qr_link/")
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
