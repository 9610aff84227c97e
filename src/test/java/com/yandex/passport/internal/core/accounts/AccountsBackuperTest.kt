/*
 * Checks that each backupAccounts call compares the current system accounts with the previous
 * backup and reports only the differences. That means an add after sign-in, nothing on an
 * unchanged repeat, and a removal plus the uid to unsubscribe after the system account is deleted.
 * The calls must run in this order, because each backup becomes the baseline for the next.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.core.announcing.AnnouncedAccount
import com.yandex.passport.internal.core.sync.SyncHelper
import com.yandex.passport.internal.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountsBackuperTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    /**
     * The announcer's lazy throws when resolved, so any path that announces during a backup fails
     * the test.
     */
    private val backuper = AccountsBackuper(
        core.helper, DatabaseHelper(core.context), SyncHelper(core.context, "authority", 1L, com.yandex.passport.common.Clock()),
        dagger.Lazy<AccountsChangesAnnouncer> { error("not announced") }, core.accountStorage, core.eventReporter,
    )

    @After
    fun stop() = server.stop()

    @Test
    fun eachBackupAnnouncesTheAccountsAddedAndRemovedSinceThePreviousOne() {
        val account = core.signIn(1130000000000001, "token-1")
        assertEquals(
            listOf(AnnouncedAccount.ACTION_ACCOUNT_ADDED),
            AnnouncedAccount.fromAccountsData(backuper.backupAccounts()).map { it.action },
        )
        // This is a second backup with no change since the first, so the list is empty.
        assertEquals(emptyList<String>(), AnnouncedAccount.fromAccountsData(backuper.backupAccounts()).map { it.action })

        // The system account is removed directly through the account manager helper, not through
        // AccountRemover, so only the backup's comparison can notice it.
        core.helper.removeAccount(account.androidAccount)
        val removed = backuper.backupAccounts()
        // The removed account's uid is reported in unsubscribedAccounts.
        assertEquals(listOf(account.uid), removed.unsubscribedAccounts)
        assertEquals(listOf(AnnouncedAccount.ACTION_ACCOUNT_REMOVED), AnnouncedAccount.fromAccountsData(removed).map { it.action })
    }
}
