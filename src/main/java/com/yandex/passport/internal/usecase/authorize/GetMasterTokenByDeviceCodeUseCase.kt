/*
 * Implements the device-code branch of AuthorizeUseCase. The generic params are narrowed to
 * DeviceCodeParams, their environment and device code go into a network request object, and the
 * returned value is cast to MasterToken.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest
import com.yandex.passport.internal.network.backend.requests.token.DeviceCodeParams as MasterTokenByDeviceCodeParams
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase

internal class GetMasterTokenByDeviceCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: SaveMasterAccountUseCase,
    private val getMasterTokenByDeviceCodeRequest: TokenRequest,
) : AuthorizeUseCase(
    coroutineDispatchers,
    checkLocationIdUseCase,
    fetchMasterAccountUseCase
) {

    /**
     * The network DeviceCodeParams is imported under another name so it does not clash with this
     * package's own DeviceCodeParams.
     */
    private suspend fun fetchMasterTokenByDeviceCode(params: DeviceCodeParams): Result<MasterToken> {
        return getMasterTokenByDeviceCodeRequest.execute(
            MasterTokenByDeviceCodeParams(
                environment = params.environment,
                deviceCode = params.deviceCode
            )
        ).map { it as MasterToken }
    }

    /**
     * Passing any other AuthorizeParams subtype fails the cast with ClassCastException.
     */
    override suspend fun doAuthorize(params: AuthorizeParams) = fetchMasterTokenByDeviceCode(params as DeviceCodeParams)
}
