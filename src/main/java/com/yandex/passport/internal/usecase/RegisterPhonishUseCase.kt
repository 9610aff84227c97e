/*
 * Registers a phonish account for a track and turns the backend response into an
 * AccountWithUserInfo with master token, user info and an optional client token.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishResult
import com.yandex.passport.internal.network.backend.requests.TrackParams4
import com.yandex.passport.internal.network.response.AccountWithUserInfo

internal class RegisterPhonishUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val registerPhonishRequest: FactoryBackendRequest,
) : CoroutineUseCase<TrackParams, AccountWithUserInfo>((coroutineDispatchers as CoroutineDispatchersImpl).c) {

    /**
     * A null input.trackId throws NullPointerException before the request is sent; the cast to
     * RegisterPhonishResult runs inside map, which does not catch, so a mismatch throws out of
     * run.
     */
    override suspend fun run(input: TrackParams): Result<AccountWithUserInfo> =
        registerPhonishRequest(TrackParams4(input.environment, input.trackId!!)).map { it as RegisterPhonishResult
            // The client token is wrapped with the caller's clientId only when the backend
            // returned one; otherwise it stays null.
            AccountWithUserInfo(
                // An empty or "-" token value is kept as a missing value
                MasterToken(it.masterToken.takeIf { !it.isNullOrEmpty() && it != "-" }),
                it.userInfo,
                it.clientToken?.let { ClientToken(it, input.clientId) }
            )
        }

}
