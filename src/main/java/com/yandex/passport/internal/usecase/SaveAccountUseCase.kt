package com.yandex.passport.internal.usecase

import account.createWithNullableStash
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.common.domain.UseCase
import usecase.UseCaseCallback

internal class SaveAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsSaver: AccountsSaver,
    private val databaseHelper: DatabaseHelper,
    private val tokenActionReporter: AuthEventReporter,
) : UseCase<SaveAccountParams, MasterAccount>(coroutineDispatchers.io) {
    /**
     * Runs on the io dispatcher given to UseCase, so the account save and database write stay off
     * the calling thread.
     */
    override fun execute(parameters: SaveAccountParams, callback: UseCaseCallback): MasterAccount {
        // overriddenAccountName is skipped here, so the stored account never takes a name from it.
        val (environment, result, _, analyticsFromValue) = parameters
        val (masterToken, userInfo, details) = result
        // The new account starts with an empty Stash and a null final argument.
        val account = createWithNullableStash(
            environment,
            masterToken,
            userInfo,
            Stash(emptyMap()),
            null
        )

        val reason = AnalyticsReason(value = analyticsFromValue.getFromAsString())
        // scheduleSync is always true, so every save requests a sync.
        val savedAccount = accountsSaver.save(
            account = account,
            reason = reason,
            scheduleSync = true
        )

        // Reports the uid of the account returned by save, not the one built above, after the save
        // has finished.
        tokenActionReporter.reportSaveAccount(savedAccount.uid.value.toString(), analyticsFromValue, userInfo.locationId)
        // Secrets are stored only when details is present; a null details writes nothing.
        if (details != null) {
            databaseHelper.accountSecretsHelper.save(savedAccount.uid, details)
        }
        return savedAccount
    }
}
