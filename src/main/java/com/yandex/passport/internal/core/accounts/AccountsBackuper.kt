package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountCredentials
import com.yandex.passport.internal.AccountsData
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.core.sync.SyncHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.storage.AccountStorage

/**
 * Keeps a copy of the system's account rows in the SDK's database and tells, on each backup, which
 * accounts were added, changed or removed since the previous one.
 */
class AccountsBackuper(
    private val accountManagerHelper: AndroidAccountManagerHelper,
    private val databaseHelper: DatabaseHelper,
    private val syncHelper: SyncHelper,
    private val accountsChangesAnnouncer: dagger.Lazy<AccountsChangesAnnouncer>,
    private val accountStorage: AccountStorage,
    private val eventReporter: EventReporter,
) {

    fun backupAccounts(): AccountsData {
        val current = accountManagerHelper.getAccountRows()
        val backup = databaseHelper.getBackupRows().associateBy { it.name }
        val currentNames = current.mapTo(HashSet()) { it.name }

        val added = current.filter { it.name !in backup }
        val changed = current.filter { row -> backup[row.name].let { it != null && it != row } }.mapNotNull { it.uid() }
        val removed = backup.values.filter { it.name !in currentNames }.mapNotNull { it.uid() }

        databaseHelper.replaceBackupRows(current)
        return AccountsData(added, changed, removed)
    }

    private fun AccountCredentials.uid(): Uid2? = uidString?.let { Uid2.parse(it) }
}
