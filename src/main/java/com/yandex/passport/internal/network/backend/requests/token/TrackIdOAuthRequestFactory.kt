/*
 * Casts the params to TrackIdParams and builds through the shared clientCredentialsForm helper,
 * for the params' environment and the OAuth-by-track path. The only field this factory adds is the
 * track id, and the helper's result is returned as the request.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.requests.clientCredentialsForm

/** Asks for the OAuth token of the account the track signed in. */
internal class TrackIdOAuthRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
    private val credentialsProvider: CredentialsProvider,
) : BackendRequest {

    override suspend fun execute(params: Any?): Any? {
        params as TrackIdParams
        return clientCredentialsForm(requestCreator, commonBackendQuery, credentialsProvider, params.environment, "/1/bundle/auth/oauth/by_track/") {
            // Added inside the helper's block, so the track id is part of the form the helper
            // builds and returns.
            addField("track_id", params.trackId)
        }
    }
}
