package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks for the master token a track forwards to this device. */
internal class ForwardRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as ForwardParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/auth/forward_by_track/")
            val credentials = credentialsProvider.getDefaultCredentials(params.environment)
            addField("client_id", credentials.maskedId)
            addField("client_secret", credentials.maskedSecret)
            addField("track_id", params.trackId)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
