package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.ProfileHolder
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthRequest
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthResult
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase
import com.yandex.passport.internal.network.backend.requests.token.TrackIdParams as TrackIdRequestParams

/**
 * Signs in with a track (a QR link's): the track is exchanged for a master token, then the
 * account is fetched and saved as every authorization does.
 */
internal class AuthorizeByTrackIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: SaveMasterAccountUseCase,
    private val getMasterTokenByTrackIdRequest: TrackIdOAuthRequest,
    private val tokenActionReporter: AuthEventReporter,
) : AuthorizeUseCase(coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase) {

    /** The track, where the sign-in came from, the sign-in's properties and its feature flags. */
    class Params(
        val trackId: TrackId,
        override val analyticsFromValue: AnalyticsFromValue,
        val properties: ProfileHolder,
        val featureFlags: Any?,
    ) : AuthorizeParams {
        override val environment: Environment2 get() = trackId.environment
        override val locationId: Long get() = 0L
    }

    override suspend fun doAuthorize(params: AuthorizeParams): Result<MasterToken> {
        params as Params
        return getMasterTokenByTrackIdRequest.execute(TrackIdRequestParams(params.environment, params.trackId.value))
            .map { MasterToken((it as TrackIdOAuthResult).oAuth.token) }
    }
}
