package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.credentials.CredentialsProvider

/**
 * The master client credentials an account's token was issued to. Stored accounts keep no client
 * id of their own, so these are the credentials of the account's environment.
 */
internal class TryGetMasterCredentialsByAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val masterCredentialsProvider: CredentialsProvider,
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
) {
    fun execute(params: AccountEnvironmentParams): Credentials3 =
        masterCredentialsProvider.getDefaultCredentials(params.environment)
}
