/*
 * Builds the password sign-in form for a track. The base URL comes from the request config of the
 * params' environment and the fields come from the params. The common query is applied to the
 * builder before the request is built.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.BackendRequest

/** Signs the track's login in with the password, for the client the params name. */
internal class TrackIdRequestFactory(
    private val requestCreator: BaseUrlRequestFactory,
    private val commonBackendQuery: CommonBackendQuery,
) : BackendRequest {

    /**
     * The params must be AuthorizeByPasswordRequestParams; any other type, null included, fails
     * the cast before anything is built.
     */
    override suspend fun execute(params: Any?): Any? {
        params as AuthorizeByPasswordRequestParams
        // No location id is passed, so the config is looked up by environment alone; a baseUrl
        // that is not a String fails the cast.
        val builder = FormRequestBuilder(requestCreator.buildRequestConfig(params.env, null).baseUrl as String).apply {
            setPath("/1/bundle/mobile/auth/password/")
            addField("track_id", params.trackId)
            addField("login", params.login)
            addField("password", params.password)
            addField("client_id", params.clientId)
            // The params' analytics value is sent under the field name origin.
            addField("origin", params.analytics)
        }
        // Runs before build, so anything it sets on the builder ends up in the returned request.
        commonBackendQuery.query(builder)
        return builder.build()
    }
}
