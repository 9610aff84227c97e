package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.GetAccountUpgradeStatusMethod
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate as AccountUpgradeReporter
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.upgrader.AccountUpgradeStatusUseCase as GetUpgradeStatusUseCase
import com.yandex.passport.internal.upgrader.UpgradeState
import tasks.executeDeferredTask

/**
 * Answers GetAccountUpgradeStatus. CACHED reads the status stored with the account, and asks the
 * backend (as a regular check) only when none is stored; ACTUAL asks the backend on request,
 * RELEVANCE_CHECK as a relevance check. The use case stores and reports what the backend says.
 */
internal class UpgradeStatusPerformer(
    private val accountsRetriever: AccountProvider2,
    val upgradeStatusUseCase: GetUpgradeStatusUseCase,
    val reporter: AccountUpgradeReporter,
) : Performer<GetAccountUpgradeStatusMethod, UpgradeStatus> {

    override fun perform(request: GetAccountUpgradeStatusMethod): Result<UpgradeStatus> = executeDeferredTask {
        val uid = request.account.value
        when (request.upgraderParam.value as UpgradeState) {
            UpgradeState.CACHED -> runCatching { cached(uid) }.let { cached ->
                if (cached.isSuccess && cached.getOrNull() == null) actual(uid, 1) else cached.map { it!! }
            }
            UpgradeState.ACTUAL -> actual(uid, 3)
            UpgradeState.RELEVANCE_CHECK -> actual(uid, 2)
        }
    }

    /** The stored status, null when none is stored; an unknown account fails. */
    private fun cached(uid: Uid2): UpgradeStatus? {
        val account = accountsRetriever.fetchAccount()[uid] ?: throw AccountNotFoundException(uid)
        return account.stash[StashKey.UPGRADE_STATUS]?.toIntOrNull()?.let { UpgradeStatus.values().getOrNull(it) }
    }

    private suspend fun actual(uid: Uid2, source: Int): Result<UpgradeStatus> =
        GetActualContinuation(this, uid, source)().map { it as UpgradeStatus }
}
