package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.BackendRequest

/** Trades the web session cookie for a code that signs the same account in, for the SDK's own client. */
internal class AccountRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as EnvironmentCookieParams
        return clientCredentialsForm(requestCreator, commonBackendQuery, credentialsProvider, params.environment, "/1/bundle/auth/code_by_cookie/") {
            params.cookie.cookies?.let { addHeader("Cookie", it) }
            addField("host", params.cookie.returnUrl)
        }
    }
}
