/*
 * Signs a user in with a login and password. It looks up client credentials for the requested
 * environment and sends them, with the login, password, track id and analytics value, to the
 * password request. On success it hands the request's result to the save-account use case, whose
 * return value becomes the account in the Result.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestParams
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.usecase.SaveAccountParams
import com.yandex.passport.internal.usecase.SaveAccountUseCase

internal class AuthorizeByPasswordUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val processAuthorizationResultUseCase: SaveAccountUseCase,
    private val authorizeByPasswordRequest: AuthorizeByPasswordRequest,
    private val properties: PassportProperties2
) : CoroutineUseCase<AuthorizeByPasswordParams, ParcelableAccount>(
    (coroutineDispatchers as CoroutineDispatchersImpl).dispatcher
) {

    /**
     * Delegates to authorizeByPassword, which callers may also invoke directly.
     */
    override suspend fun run(params: AuthorizeByPasswordParams): Result<ParcelableAccount> {
        return authorizeByPassword(params)
    }

    suspend fun authorizeByPassword(params: AuthorizeByPasswordParams): Result<ParcelableAccount> {
        // Missing credentials throw PassportLoginException instead of producing a failed Result,
        // so callers must handle both outcomes.
        val credentials = properties.getCredentials(params.environment) ?: throw PassportLoginException(
            params.environment
        )
        val clientId = credentials.maskedId

        val queryParams = AuthorizeByPasswordRequestParams(
            env = params.environment,
            login = params.login,
            password = params.password,
            trackId = params.trackId,
            clientId = clientId,
            analytics = params.analytics.value
        )
        // map transforms only a success: a request failure is returned unchanged and execute is
        // not called. Unlike mapCatching, an exception thrown by execute is not wrapped into the
        // Result and reaches the caller.
        return authorizeByPasswordRequest.performRequest(queryParams).map {
            processAuthorizationResultUseCase.execute(
                SaveAccountParams(params.environment, it, analyticsFromValue = params.analytics)
            )
        }
    }
}
