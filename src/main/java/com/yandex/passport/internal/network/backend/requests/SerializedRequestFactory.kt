/*
 * Builds the phone number validation form for a track. The track id and the typed number are sent
 * as form fields, and the host comes from the environment alone.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks the backend whether the phone number the user typed for the track is a valid one. */
class SerializedRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not PhoneNumberParams fail this cast.
        params as PhoneNumberParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/validate/phone_number/")
            addField("track_id", params.trackId)
            // The number is sent as the user typed it.
            addField("phone_number", params.phoneNumber)
        }
        // Runs before build(), so the shared query is part of the returned request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
