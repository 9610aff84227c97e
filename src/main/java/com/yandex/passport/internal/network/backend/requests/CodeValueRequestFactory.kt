package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/**
 * Asks for a code that signs in the parent's child account: the parent's master token authorizes
 * it, for the given client when there are client credentials.
 */
class CodeValueRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as ChildCodeParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, params.locationId).baseUrl as String).apply {
            setPath("/1/bundle/auth/code_by_uid_parent/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            addField("uid", params.childUid.value.toString())
            params.clientCredentials?.let {
                addField("client_id", it.maskedId)
                addField("client_secret", it.maskedSecret)
            }
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
