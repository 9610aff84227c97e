/*
 * Wraps the updater's callback-based removal in a suspending call. The coroutine waits until one
 * of the callbacks fires, and then success or the reported exception becomes the returned Result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountOperationCallback
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.database.DatabaseHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Removes a stored account from the device (the updater reports and announces the removal) and
 * revokes its master token, from the revoke place DELETE_ACCOUNT_USE_CASE (5).
 */
internal class DeleteAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsUpdater: AccountsUpdater,
    private val eventReporter: EventReporter,
    private val databaseHelper: DatabaseHelper,
) : CoroutineUseCase<ParcelableAccount?, Unit>(coroutineDispatchers.io) {

    /**
     * A null params, or one that is not an AccountInfo, fails the cast inside the block and comes
     * back as a failed Result.
     */
    override suspend fun run(params: ParcelableAccount?): Result<Unit> {
        return runCatching {
            // suspendCoroutine bridges the callback API. Exactly one callback may fire, because a
            // second resume of the same continuation throws.
            suspendCoroutine<Unit> { continuation ->
                accountsUpdater.removeAccountAsync(params as AccountInfo, object : AccountOperationCallback {
                    override fun onSuccess() = continuation.resume(Unit)
                    // The exception passed to onFailure is rethrown at the suspension point and
                    // caught by runCatching.
                    override fun onFailure(e: Exception) = continuation.resumeWithException(e)
                }, true, 5)
            }
        }
    }
}
