/*
 * Fetches full account info for the given params through GetMegaUserInfoUseCase, then saves it
 * through AccountsSaver with an AnalyticsReason built from analyticsFromValue. A failed fetch
 * passes through unchanged. Because mapCatching is used, an exception thrown while saving also
 * becomes a failed Result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.core.accounts.AccountsSaver

internal class SaveMasterAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val fetchMasterAccountUseCase: GetMegaUserInfoUseCase,
    val accountsSaver: AccountsSaver
) :
    CoroutineUseCase<MasterAccountParams, AccountInfo>(coroutineDispatchers.default) {

    override suspend fun run(params: MasterAccountParams): Result<AccountInfo> {
        return fetchMasterAccountUseCase.execute(params).mapCatching {
            accountsSaver.save(it, AnalyticsReason(params.analyticsFromValue.value), true)
        }
    }
}
