package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Asks for the master token of the mail account a social task signed in, for the SDK's own client. */
internal class TrackIdTokenRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as SocialTaskParams
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.environment, null).baseUrl as String).apply {
            setPath("/1/bundle/auth/x_token/by_social_task/")
            val credentials = credentialsProvider.getDefaultCredentials(params.environment)
            addField("client_id", credentials.maskedId)
            addField("client_secret", credentials.maskedSecret)
            addField("task_id", params.socialTaskId)
        }
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
