/*
 * Fetches a code for a child account using the parent's stored master token, on the IO dispatcher.
 * The run method works out which client credentials to send, looks up the parent among the fetched
 * accounts, then passes the token, environment, parent uid, credentials and child uid to the
 * request and casts its success value to String.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.credentials.EmptyCredentials
import com.yandex.passport.internal.credentials.NoCredentials
import com.yandex.passport.internal.credentials.ProvidedCredentials
import com.yandex.passport.internal.network.backend.requests.CodeValueRequest
import com.yandex.passport.internal.network.backend.requests.ChildCodeParams
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * The constructor casts the dispatchers to CoroutineDispatchersImpl, so any other implementation
 * fails with ClassCastException here.
 */
internal class GetChildCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getChildCodeByUidParentRequest: CodeValueRequest,
    private val properties: PassportProperties2,
    private val accountsRetriever: AccountProvider2,
) : CoroutineUseCase<ChildAccountParams, String>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    override suspend fun run(params: ChildAccountParams): Result<String> {
        // The parent's environment picks the default credentials and is also sent with the
        // request.
        val environment = params.parentUid.environment

        // NoCredentials falls back to the configured credentials for that environment,
        // EmptyCredentials sends null, and any other value must be ProvidedCredentials or the cast
        // throws.
        val clientCredentials = when(val credentialsProvider = params.credentialsProvider) {
            NoCredentials -> properties.getCredentials(environment)
            EmptyCredentials -> null
            else -> (credentialsProvider as ProvidedCredentials).clientCredentials
        }

        val accountRecords = accountsRetriever.fetchAccount()
        // A parent uid that has no stored account makes run throw AccountNotFoundException instead
        // of reaching the request.
        val accountInfo = accountRecords.getAccountByUid(params.parentUid) ?: throw AccountNotFoundException(params.parentUid)
        return getChildCodeByUidParentRequest.execute(
            ChildCodeParams(
                accountInfo.masterToken,
                environment,
                accountInfo.uidValue,
                clientCredentials,
                params.childUid
            )
        ).map { it as String }
    }
}
