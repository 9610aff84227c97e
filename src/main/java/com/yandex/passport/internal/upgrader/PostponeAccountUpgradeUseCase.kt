/*
 * Records that the user skipped the account upgrade: reports the skip, then stores the current
 * time and a status value in the account's stash, on the IO dispatcher.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.UpgradeSkipEvent
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.common.domain.UseCase

internal class PostponeAccountUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountProvider,
    private val stashUpdater: UpgradeStatusWriter,
    private val reporter: ReporterFeatureGate,
) : UseCase<Uid, Unit>(coroutineDispatchers.io) {
    override suspend fun execute(uid: Uid) {
        // Reported before the account lookup, so the skip is logged even when no account matches
        // the uid.
        reporter.reportEvent(UpgradeSkipEvent, StatsReportParam(uid))
        val account = accountsRetriever.fetchAccount().getAccount(uid) ?: return
        // The time is saved as epoch milliseconds in text form, and the status is saved as the
        // string "2".
        val params = arrayOf(
            Pair(StashKey.UPGRADE_POSTPONED_AT, System.currentTimeMillis().toString()),
            Pair(StashKey.UPGRADE_STATUS, 2.toString())
        )
        // Both keys go into a single updateStash call rather than two separate writes.
        stashUpdater.accountsUpdater.updateStash(account, params)
    }
}
