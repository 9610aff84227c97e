package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the SMS code verification request: the code the user typed for the track, and whether
 * the code signs the user in.
 */
class StatusRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as ConfirmCodeParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/sms_code/verify/")
            addField("track_id", params.trackId)
            addField("code", params.code)
            addField("auth_by_sms", params.authBySms.toString())
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
