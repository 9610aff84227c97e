/*
 * Reporter with no report calls of its own: it holds an accounts retriever and takes isEnabled
 * from the accounts-feature flag. Nothing is cached, because the getter reads the flag each time.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import reporting.UseCase

class AccountsFeatureReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
    val accountsRetriever: AccountsRetriever,
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isAccountsFeatureReportEnabled
}
