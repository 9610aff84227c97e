/*
 * Removes stored client tokens for an account and reports each removal. The per-account
 * dropClientToken deletes the account's rows from the legacy token table when that database
 * exists, drops the token in the current store by uid, updates the push subscription for the
 * account, and sends a DROP_CLIENT_TOKEN analytics event. The by-value overload finds the matching
 * modern accounts and runs the per-account path on each.
 */
package com.yandex.passport.internal.core.tokens

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.legacy.LegacyLog

class ClientTokenRemover(
    private val databaseHelper: DatabaseHelper,
    private val legacyDatabaseHelper: AccountManagerDatabaseHelper,
    private val eventReporter: EventReporter,
    private val pushSubscriptionScheduler: PushSubscriptionManager,
    val accountsRetriever: AccountProvider2
) {
    fun dropClientToken(accountInfo: AccountInfo) {
        val accountName = accountInfo.accountName
        LegacyLog.debug("dropClientTokenByAccountName: accountName=$accountName")
        // The legacy table is matched on the account name rather than the uid, and the deleted-row
        // count is only logged; when the legacy database is absent this step is skipped.
        if (legacyDatabaseHelper.databaseExists()) {
            LegacyLog.debug(
                "dropClientTokenByAccountName: rows=" +
                        legacyDatabaseHelper.getWritableDatabase()
                            .delete("token", "login = ?", arrayOf<String?>(accountName))
            )
        }
        val uid = accountInfo.uid
        databaseHelper.clientTokenDao.dropClientToken(uid)
        pushSubscriptionScheduler.updateSubscription(accountInfo)
        // The event parameters hold only the uid, as its numeric value in decimal text.
        val params = androidx.collection.ArrayMap<String, String?>(0)
        params.put("uid", uid.value.toString())
        eventReporter.analyticsTracker.trackEvent(AnalyticsEvent.DROP_CLIENT_TOKEN, params)
    }

    /** Drops a client token by its value: every stored account holding it loses its client tokens. */
    fun dropClientToken(token: String) {
        // Only modern accounts are checked; if none holds the token, nothing is deleted, logged or
        // reported.
        accountsRetriever.fetchAccount().getModernAccounts()
            .filter { databaseHelper.clientTokenDao.hasClientToken(it.uid, token) }
            .forEach { dropClientToken(it) }
    }
}
