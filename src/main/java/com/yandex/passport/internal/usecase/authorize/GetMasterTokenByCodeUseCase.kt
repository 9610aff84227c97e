/*
 * Implements the authorization-code branch of AuthorizeUseCase: doAuthorize receives generic
 * params, narrows them to CodeParams, picks client credentials and sends a token request. The
 * dispatcher, location check and account-saving dependencies are only forwarded to the base class.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.credentials.ProvidedCredentials
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCodeParams
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCodeRequest
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase

internal class GetMasterTokenByCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: SaveMasterAccountUseCase,
    private val getMasterTokenByCodeRequest: MasterTokenByCodeRequest,
    private val masterCredentialsProvider: CredentialsProvider
) : AuthorizeUseCase(
    coroutineDispatchers,
    checkLocationIdUseCase,
    fetchMasterAccountUseCase
) {

    /**
     * Returns the request's Result with its value cast to MasterToken. A failed Result passes
     * through map unchanged.
     */
    private suspend fun fetchMasterTokenByCode(params: CodeParams): Result<MasterToken> {
        // Credentials supplied by the caller as ProvidedCredentials take priority. Any other
        // provider falls back to the default credentials for the code's environment.
        val credentials = when (val provider = params.credentialsProvider) {
            is ProvidedCredentials -> {
                // Only the encrypted id and secret are copied into a new Credentials3; nothing
                // else from the caller's credentials is used.
                val passportCredentials = provider.clientCredentials
                Credentials3(
                    encryptedId = passportCredentials.encryptedId,
                    encryptedSecret = passportCredentials.encryptedSecret
                )
            }
            else -> masterCredentialsProvider.getDefaultCredentials(params.code.environment)
        }
        // The request receives the masked forms of the chosen credentials, along with the code
        // value and the optional verifier.
        return getMasterTokenByCodeRequest.execute(
            MasterTokenByCodeParams(
                environment = params.code.environment,
                masterClientId = credentials.maskedId,
                masterClientSecret = credentials.maskedSecret,
                codeValue = params.code.codeValue,
                codeVerifier = params.codeVerifier
            )
        ).map { it as MasterToken }
    }

    /**
     * The cast throws ClassCastException if anything other than CodeParams reaches this use case.
     */
    override suspend fun doAuthorize(params: AuthorizeParams) = fetchMasterTokenByCode(params as CodeParams)
}
