package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.database.DatabaseHelper

/** Removes a stored account from the device (the updater reports and announces the removal). */
internal class DeleteAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsUpdater: AccountsUpdater,
    private val eventReporter: EventReporter,
    private val databaseHelper: DatabaseHelper,
) : CoroutineUseCase<ParcelableAccount?, Unit>(coroutineDispatchers.io) {

    override suspend fun run(params: ParcelableAccount?): Result<Unit> {
        accountsUpdater.remove(params as AccountInfo, AnalyticsReason("delete_account"))
        return Result.success(Unit)
    }
}
