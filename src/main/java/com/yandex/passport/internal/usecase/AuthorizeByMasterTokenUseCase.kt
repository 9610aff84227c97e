/*
 * Signs in with a master token on the IO dispatcher. It fetches the account info for the token's
 * environment, saves the resulting master account and returns whatever the save produced. A failed
 * fetch or save is thrown as an exception rather than returned as a failed Result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import coroutines.UrlCommand

internal class AuthorizeByMasterTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val fetchMasterAccountUseCase: GetMegaUserInfoUseCase,
    private val accountsSaver: AccountsSaver
) : CoroutineUseCase<AllowedAliasParams, Any>((coroutineDispatchers as CoroutineDispatchersImpl).ioDispatcher) {

    override suspend fun execute(parameters: AllowedAliasParams): Result<Any> {
        val result = UrlCommand.runBlockingForResult {
            val masterAccount = fetchMasterAccountUseCase.invoke(
                MasterAccountParams(parameters.environment, 0L, parameters.masterToken, 0, AnalyticsFromValue.DEFAULT)
            ).getOrThrow()
            accountsSaver.save(masterAccount)
        }
        // A failed result is rethrown instead of being returned.
        return Result.success(result.getOrThrow())
    }
}
