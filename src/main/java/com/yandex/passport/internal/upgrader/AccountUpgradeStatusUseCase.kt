/*
 * Works out an account's upgrade status. It asks the backend, using the account's master token,
 * whether completion is required, recommended or available, and reports the response. It then maps
 * the response to an UpgradeStatus and writes that status into the account's stash through
 * UpgradeStatusWriter. run works on the IO dispatcher and looks the account up by uid through
 * fetchAccount several times. A failed request is returned unchanged and nothing is written.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.LanguageProvider as UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.network.backend.requests.CompletionPostponedParams
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest
import com.yandex.passport.internal.report.ActualizeEvent
import com.yandex.passport.internal.report.ResultReportParam
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.report.reporters.ReporterMappers
import time.DurationFactory

internal class AccountUpgradeStatusUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val accountsRetriever: AccountProvider2,
    val completeStatusRequest: UsingMasterTokenRequest,
    val contextUtils: UiLanguageProvider,
    val stashUpdater: UpgradeStatusWriter,
    val reporter: ReporterFeatureGate,
) : CoroutineUseCase<UpgradeParams, Any?>(coroutineDispatchers.io) {

    override suspend fun run(params: UpgradeParams): Result<Any?> {
        val uid = params.uid
        val account = accountsRetriever.fetchAccount().get(uid)
        val environment = uid.environment
        // With no stored account the request is still sent, with location id 0, a
        // MasterToken(null) and a postponed time of 0.
        val locationId = account?.locationId ?: 0L
        val masterToken = accountsRetriever.fetchAccount().get(uid)?.masterToken ?: MasterToken(null)
        val locale = contextUtils.lang
        val completionPostponedAt = account?.completionPostponedAt ?: 0L
        val completionData = completeStatusRequest.execute(CompletionPostponedParams(
            masterToken = masterToken, environment = environment, locationId = locationId,
            locale = locale, completionPostponedAt = DurationFactory(completionPostponedAt)
        ))

        // Reporting comes before the failure check, so failed and successful responses are both
        // reported.
        reporter.report(
            ActualizeEvent,
            StatsReportParam(uid),
            StatsReportParam(params.source, 6),
            ResultReportParam(
                ReporterMappers.REQUEST_SERIALIZER,
                completionData
            ),
        )

        if (completionData.isFailure) {
            return completionData
        }

        val upgradeStatus = completionData.getOrThrow()
        // runCatching turns an exception from the account lookup or the mapping into a failed
        // Result instead of throwing from run.
        val status = runCatching {
            val duration = accountsRetriever.fetchAccount()[uid]?.completionPostponedAt?.let { DurationFactory(it) }
            when {
                // Branch order settles overlaps: a response flagged both required and recommended
                // gives REQUIRED.
                upgradeStatus.isCompletionRequired -> UpgradeStatus.REQUIRED
                upgradeStatus.isCompletionRecommended -> UpgradeStatus.NEEDED
                // SKIPPED needs an incomplete but available completion whose stored postponed time
                // is missing or differs from DurationFactory(0L); with a stored time of 0 the same
                // response gives NOT_NEEDED.
                upgradeStatus.isComplete.not() && upgradeStatus.isCompletionAvailable && (duration == null || duration != DurationFactory(0L)) -> UpgradeStatus.SKIPPED
                else -> UpgradeStatus.NOT_NEEDED
            }
        }

        if (status.isSuccess) {
            // The account is read again, so nothing is written if it no longer exists.
            accountsRetriever.fetchAccount()[uid]?.let { stashUpdater.writeStatus(it, status.getOrThrow()) }
        }
        return status
    }
}
