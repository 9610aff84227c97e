/*
 * Sets the flag to true for each given account in storage, then sets the global accounts-migrated
 * marker, on the IO dispatcher.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.common.domain.CoroutineUseCase

class MarkAccountsMigratedUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val preferenceStorage: AccountStorage
) : CoroutineUseCase<List<ParcelableAccount>, Unit>(coroutineDispatchers.io) {
    override suspend fun execute(input: List<ParcelableAccount>): Result<Unit> {
        input.forEach { preferenceStorage.forUid(it.uid).setFlag(true) }
        // Runs only after every per-uid flag is set, so an exception partway through leaves this
        // marker unset.
        preferenceStorage.accountsMigrated = true
        // No failure Result is built here, and an empty list still sets the marker.
        return Result.success(Unit)
    }
}
