/*
 * Builds the push unsubscribe form for one account. The uid appears twice: once in the base URL
 * lookup and once as a form field.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Builds the push unsubscribe request (the component's pushUnsubscribeRequest) of the account
 * [ProfileRequestParams.uid] names, on its environment's host.
 */
class ProfileRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        // Any params that are not ProfileRequestParams fail this cast.
        params as ProfileRequestParams
        // The uid's raw value is passed to buildRequestConfig, while the request-building methods
        // further down this document pass null.
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.uid.value).baseUrl as String).apply {
            setPath("/1/bundle/push/unsubscribe/")
            // The same uid value goes into the form as text, for example 123 becomes "123".
            addField("uid", params.uid.value.toString())
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
