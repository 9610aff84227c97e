package com.yandex.passport.internal.core.announcing

import android.os.Bundle
import com.yandex.passport.internal.AccountsData
import com.yandex.passport.internal.entities.Uid2

/** An announcement about an account: the broadcast's action and the account's uid in its extras. */
class AnnouncedAccount(
    @JvmField val action: String,
    @JvmField val extras: Bundle,
) {
    override fun toString(): String = "AnnouncedAccount(action=$action, extras=$extras)"

    companion object {
        @JvmStatic
        fun create(uid: Uid2, action: String): AnnouncedAccount = AnnouncedAccount(action, uid.toBundle())

        /** One announcement per change of a backup: added, changed and removed accounts. */
        @JvmStatic
        fun fromAccountsData(data: AccountsData): List<AnnouncedAccount> =
            data.accounts.mapNotNull { row -> row.uidString?.let { Uid2.parse(it) } }.map { create(it, ACTION_ACCOUNT_ADDED) } +
                data.uids.map { create(it, ACTION_ACCOUNT_CHANGED) } +
                data.unsubscribedAccounts.map { create(it, ACTION_ACCOUNT_REMOVED) }

        const val ACTION_ACCOUNT_ADDED = "com.yandex.passport.client.ACCOUNT_ADDED"
        const val ACTION_ACCOUNT_CHANGED = "com.yandex.passport.client.ACCOUNT_CHANGED"
        const val ACTION_ACCOUNT_REMOVED = "com.yandex.passport.client.ACCOUNT_REMOVED"
    }
}
