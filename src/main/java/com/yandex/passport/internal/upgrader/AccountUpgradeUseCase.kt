/*
 * Resolves the upgrade URL for the uid carried in the upgrader arguments, reporting the start and
 * the URL outcome, then pairs the URL with the locally stored account on the IO dispatcher.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.report.ResultReportParam
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.UpgradeInitedByHostEvent
import com.yandex.passport.internal.report.UrlEvent
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.report.reporters.ReporterMappers
import com.yandex.passport.common.domain.CoroutineUseCase

internal class AccountUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getUpgradeUrlUseCase: AccountUpgrader,
    private val accountsRetriever: AccountProvider2,
    private val reporter: ReporterFeatureGate,
) : CoroutineUseCase<UpgraderParams, AccountUpgradeLaunchResult?>(coroutineDispatchers.io) {
    override suspend fun execute(params: UpgraderParams): Result<AccountUpgradeLaunchResult?> {
        val uid = params.upgraderExtras.uid
        // Reported before the lookup, so every attempt is counted even when the URL request fails.
        reporter.reportEvent(UpgradeInitedByHostEvent.INSTANCE, StatsReportParam(uid))
        val upgradeUrl = getUpgradeUrlUseCase.getUpgradeUrl(uid)
        // Logs the URL result whether it succeeded or failed.
        reporter.reportWithParams(
            UrlEvent.INSTANCE,
            StatsReportParam(uid),
            ResultReportParam(ReporterMappers.URL_STRING_MAPPER, upgradeUrl)
        )
        // A failed URL lookup passes through unchanged; any exception from fetching accounts
        // becomes a failure, and an unknown uid gives a null account.
        return upgradeUrl.mapCatching {
            AccountUpgradeLaunchResult(
                url = upgradeUrl.getOrThrow().value,
                account = accountsRetriever.fetchAccount().getAccount(uid)
            )
        }
    }
}
