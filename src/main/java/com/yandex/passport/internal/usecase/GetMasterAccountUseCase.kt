package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.network.backend.requests.ClientCredentialsParams
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.common.domain.CoroutineUseCase

/**
 * Exchanges a master token for a master token via the request, using the client id and secret from
 * the properties; runs on the computation dispatcher.
 */
internal class GetMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val properties: PassportProperties,
    private val getMasterTokenByMasterTokenRequest: TransformedRequest
) : CoroutineUseCase<MasterTokenParams, MasterToken>(
    coroutineDispatchers.computation()
) {

    override suspend fun execute(params: MasterTokenParams): Result<MasterToken> {
        return fetchMasterAccount(params)
    }

    /**
     * Request failures are passed on unchanged as a failure result.
     */
    private suspend fun fetchMasterAccount(params: MasterTokenParams): Result<MasterToken> {
        val response = getMasterTokenByMasterTokenRequest(
            ClientCredentialsParams(
                environment = params.environment,
                locationId = params.locationId,
                masterToken = params.masterToken,
                credentials = params.credentials as Credentials,
                clientId = properties.clientId,
                clientSecret = properties.clientSecret
            )
        )

        return response.fold(
            onSuccess = {
                Result.success(
                    MasterToken(
                        it.value?.takeIf { value -> value.isNotEmpty() && value != "-" })
                )
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

}
