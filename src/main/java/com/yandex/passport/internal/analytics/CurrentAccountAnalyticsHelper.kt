/*
 * Sends one ACCOUNT_UIDS analytics event for an account list: it asks CurrentAccountProvider which
 * of the given records is current, then reports the record count and whether one was found, both
 * as strings, through the EventReporter's tracker, which first runs the parameters through its
 * registered listeners.
 */
package com.yandex.passport.internal.analytics

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountRecords
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.storage.AccountStorage

/**
 * Reports, when the SDK starts, how many accounts the device holds and whether one of them is the
 * current account.
 */
class CurrentAccountAnalyticsHelper(
    private val context: Context,
    private val preferenceStorage: AccountStorage,
    private val currentAccountManager: CurrentAccountProvider,
    private val databaseHelper: DatabaseHelper,
    private val eventReporter: EventReporter,
    private val properties: PassportProperties2,
    private val legacyDatabaseHelper: AccountManagerDatabaseHelper,
    private val clock: Clock,
) {

    fun reportCurrentAccount(accounts: AccountRecords) {
        // A null result means none of these records is current.
        val current = currentAccountManager.resolveAccount(accounts)
        // Example: three records with none current give accounts_num "3" and has_current_account
        // "false".
        eventReporter.analyticsTracker.trackEvent(
            AnalyticsEvent.ACCOUNT_UIDS,
            mapOf(
                "accounts_num" to accounts.accounts.size.toString(),
                "has_current_account" to (current != null).toString()
            )
        )
    }
}
