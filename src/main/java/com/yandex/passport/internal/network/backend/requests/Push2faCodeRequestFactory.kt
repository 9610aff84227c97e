package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** What the authorization by master token is asked with. */
data class Push2faCodeParams(
    val environment: Environment2,
    val masterToken: MasterToken,
    val returnUrl: String?,
    val yandexUid: String?,
)

/**
 * Builds the authorization by master token: the account's master token asks the environment's
 * host for a track that signs a browser in, to be opened at the return URL.
 */
class Push2faCodeRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as Push2faCodeParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/auth/x_token/")
            addHeader("Ya-Consumer-Authorization", "OAuth ${params.masterToken.getNonNullValue()}")
            addField("type", "x-token")
            addField("retpath", params.returnUrl)
            addField("yandexuid", params.yandexUid)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
