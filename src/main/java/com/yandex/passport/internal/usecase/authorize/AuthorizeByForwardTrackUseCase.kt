/*
 * Passes the dispatchers, location check and account fetcher to the AuthorizeUseCase base, and
 * supplies only the step that turns a forwarded track into a MasterToken.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.backend.requests.token.ForwardParams
import com.yandex.passport.internal.network.backend.requests.token.ForwardResult
import com.yandex.passport.internal.network.backend.requests.token.ForwardRequest
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase

/**
 * Signs in with a track another application forwarded: the track is exchanged for a master
 * token, then the account is fetched and saved as every authorization does.
 */
internal class AuthorizeByForwardTrackUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: SaveMasterAccountUseCase,
    private val getMasterTokenForwardByTrackRequest: ForwardRequest,
    private val tokenActionReporter: AuthEventReporter,
) : AuthorizeUseCase(coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase) {

    override suspend fun doAuthorize(params: AuthorizeParams): Result<MasterToken> {
        // Only TrackIdParams are accepted. Any other AuthorizeParams throws ClassCastException
        // here rather than returning a failed Result.
        params as TrackIdParams
        // Only the environment and the raw track value are sent; locationId and analytics are not.
        // A failed request passes through map unchanged, and a success becomes a MasterToken
        // wrapping the result's token string.
        return getMasterTokenForwardByTrackRequest.execute(ForwardParams(params.environment, params.trackId.value))
            .map { MasterToken((it as ForwardResult).token) }
    }
}
