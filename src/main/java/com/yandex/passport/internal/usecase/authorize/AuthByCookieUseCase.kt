package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieParams
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequest
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase

/**
 * Signs in with a web session's cookie: the cookie is exchanged for a master token, then the
 * account is fetched and saved as every authorization does.
 */
internal class AuthByCookieUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: SaveMasterAccountUseCase,
    private val masterTokenByCookieRequest: MasterTokenByCookieRequest,
    private val authEventReporter: AuthEventReporter,
) : AuthorizeUseCase(coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase) {

    override suspend fun doAuthorize(params: AuthorizeParams): Result<MasterToken> {
        params as CookieParams
        return masterTokenByCookieRequest.execute(
            MasterTokenByCookieParams(params.environment, params.cookie, params.trackId, params.locationId)
        )
    }
}
