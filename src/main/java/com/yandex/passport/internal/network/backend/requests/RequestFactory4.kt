/*
 * Builds the SMS confirmation submit for a track's phone number. Everything the backend needs is
 * sent as form fields, and the confirmation method is always SMS.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks the backend to send a confirmation code by SMS to the track's phone number. */
class RequestFactory4(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not SendSmsCodeParams fail this cast.
        params as SendSmsCodeParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/phone/confirm/submit/")
            addField("track_id", params.trackId)
            addField("number", params.phoneNumber)
            addField("display_language", params.language)
            addField("country", params.country)
            addField("gps_package_name", params.packageName)
            // This factory has no parameter for the method, so it is fixed to by_sms.
            addField("confirm_method", "by_sms")
            // The flag is sent as text, "true" or "false".
            addField("auth_by_sms", params.authBySms.toString())
        }
        // Runs before build(), so the shared query is part of the returned request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
