package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery

/**
 * The form that the client-credentialed requests send to [path] on the environment's host: the
 * environment's default client id and secret, then the request's own [fields], then the common query.
 */
internal suspend fun clientCredentialsForm(
    requestCreator: BaseUrlRequestFactory,
    commonBackendQuery: CommonBackendQuery,
    credentialsProvider: CredentialsProvider,
    environment: Environment2,
    path: String,
    fields: FormRequestBuilder.() -> Unit,
): Any? {
    val builder = FormRequestBuilder(requestCreator.buildRequestConfig(environment, null).baseUrl as String).apply {
        setPath(path)
        val credentials = credentialsProvider.getDefaultCredentials(environment)
        addField("client_id", credentials.maskedId)
        addField("client_secret", credentials.maskedSecret)
        fields()
    }
    commonBackendQuery.query(builder)
    return builder.build()
}
