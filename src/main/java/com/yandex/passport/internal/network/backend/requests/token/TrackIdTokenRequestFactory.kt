/*
 * Casts the params to SocialTaskParams and builds through the shared clientCredentialsForm helper,
 * for the params' environment and the x_token-by-social-task path. The only field this factory
 * adds is the social task's id, and the helper's result is returned as the request.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.requests.clientCredentialsForm

/** Asks for the master token of the mail account a social task signed in, for the SDK's own client. */
internal class TrackIdTokenRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as SocialTaskParams
        return clientCredentialsForm(requestCreator, commonBackendQuery, credentialsProvider, params.environment, "/1/bundle/auth/x_token/by_social_task/") {
            // The params' socialTaskId is sent under the field name task_id, inside the helper's
            // block, so it goes into the form the helper builds.
            addField("task_id", params.socialTaskId)
        }
    }
}
