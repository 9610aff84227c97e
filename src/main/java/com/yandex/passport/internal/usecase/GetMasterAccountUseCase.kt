/*
 * execute only delegates to fetchMasterAccount. That method builds the request parameters from the
 * input plus the host properties, sends them, and maps the response value into a MasterToken.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.network.backend.requests.ClientCredentialsParams2
import com.yandex.passport.internal.network.backend.requests.MasterTokenParams
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.common.domain.CoroutineUseCase

/**
 * Exchanges a master token for a master token of the client the params' credentials name, sending
 * the host application's package name and version from the properties; runs on the computation
 * dispatcher.
 */
internal class GetMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val properties: PassportProperties2,
    private val getMasterTokenByMasterTokenRequest: TransformedRequest
) : CoroutineUseCase<MasterTokenParams, MasterToken>(
    coroutineDispatchers.computation()
) {

    override suspend fun execute(params: MasterTokenParams): Result<MasterToken> {
        return fetchMasterAccount(params)
    }

    private suspend fun fetchMasterAccount(params: MasterTokenParams): Result<MasterToken> {
        // The client credentials are cast to Credentials3; any other type throws
        // ClassCastException here instead of yielding Result.failure.
        val response = getMasterTokenByMasterTokenRequest(
            ClientCredentialsParams2(
                environment = params.environment,
                locationId = params.locationId,
                masterToken = params.masterToken,
                clientCredentials = params.clientCredentials as Credentials3,
                applicationPackageName = properties.applicationPackageName,
                applicationVersion = properties.applicationVersion
            )
        )

        // A value that is null, empty or exactly "-" becomes a MasterToken holding null: "-" gives
        // MasterToken(null), while "abc" gives MasterToken("abc"). A failed response is passed on
        // as the same failure.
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
