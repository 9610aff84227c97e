package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** What the one-time password is asked with: the account's environment and master token. */
data class OtpRequestParams(
    val environment: Environment2,
    val masterToken: MasterToken,
)

/** Builds the request for a one-time password of the account its master token names. */
class OtpRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as OtpRequestParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/otp/")
            addHeader("Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
