package com.yandex.passport.internal.helper

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountsData
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid2

/**
 * The last action on each account (added, changed, removed) and when it happened, so that apps
 * sharing accounts keep the newer side.
 */
class AccountLastActionHelper(
    private val databaseHelper: DatabaseHelper,
    private val clock: Clock,
) {

    /** Records the changes of a backup as happening now. */
    fun updateLastActions(accounts: AccountsData) {
        val now = clock.currentTimeMillis()
        accounts.accounts.forEach { row -> row.uidString?.let { databaseHelper.putLastAction(it, ADD, now) } }
        accounts.uids.forEach { databaseHelper.putLastAction(it.toSerializedString(), ADD, now) }
        accounts.unsubscribedAccounts.forEach { databaseHelper.putLastAction(it.toSerializedString(), DELETE, now) }
    }

    /** The last action of each account: its name ([ADD] or [DELETE]) and its time. */
    fun getLastActions(): Map<Uid2, Pair<String, Long>> =
        databaseHelper.getLastActions().mapNotNull { (uid, action) -> Uid2.parse(uid)?.let { it to action } }.toMap()

    fun putLastAction(uid: Uid2, action: String, timestamp: Long) =
        databaseHelper.putLastAction(uid.toSerializedString(), action, timestamp)

    companion object {
        const val ADD = "ADD"
        const val DELETE = "DELETE"
    }
}
