package com.yandex.passport.internal.core.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import com.yandex.passport.internal.core.accounts.AccountFilter
import java.io.IOException

/**
 * The accounts' sync adapter: a periodic sync of an account refreshes it through the account
 * synchronizer once its refresh period has passed. A failure is counted in the sync's result.
 */
class SyncAdapter(context: Context, private val accountSynchronizer: AccountFilter) :
    AbstractThreadedSyncAdapter(context, true) {

    override fun onPerformSync(
        account: Account,
        extras: Bundle?,
        authority: String?,
        provider: ContentProviderClient?,
        syncResult: SyncResult,
    ) {
        try {
            accountSynchronizer.synchronize(account, false)
        } catch (e: IOException) {
            syncResult.stats.numIoExceptions++
        } catch (e: Exception) {
            syncResult.stats.numParseExceptions++
        }
    }
}

/** The name the service factory gives the sync adapter. */
typealias SyncManager = SyncAdapter
