package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks for the OAuth token of the account the track signed in. */
internal class TrackIdOAuthRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as TrackIdParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/auth/oauth/by_track/")
            val credentials = credentialsProvider.getDefaultCredentials(params.environment)
            addField("client_id", credentials.maskedId)
            addField("client_secret", credentials.maskedSecret)
            addField("track_id", params.trackId)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
