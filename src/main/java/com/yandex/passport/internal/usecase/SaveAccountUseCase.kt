/*
 * Turns a server account result into a stored account on the io dispatcher given to the UseCase
 * base. It builds an account from the token and user info with an empty stash, saves it with a
 * reason taken from the analytics origin, reports the auth event, then stores client-token details
 * if present. Reporting and token storage take the uid from the saved account, so saving must come
 * first.
 */
package com.yandex.passport.internal.usecase

import util.createMasterAccount as createWithNullableStash
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.ParcelableAccount as MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.common.domain.UseCase

internal class SaveAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsSaver: AccountsSaver,
    private val databaseHelper: DatabaseHelper,
    private val tokenActionReporter: AuthEventReporter,
) : UseCase<SaveAccountParams, MasterAccount>(coroutineDispatchers.io) {
    override suspend fun execute(parameters: SaveAccountParams): MasterAccount {
        val (environment, result, _, analyticsFromValue) = parameters
        // A missing token becomes MasterToken(null), so an account is still built and saved.
        val masterToken = result.account ?: MasterToken(null)
        val userInfo = result.userInfo
        val details = result.details
        val account = createWithNullableStash(
            environment,
            masterToken,
            userInfo,
            Stash(emptyMap()),
            null
        )

        val reason = AnalyticsReason(value = analyticsFromValue.getFromAsString())
        // From here on the returned account is used instead of the one built above.
        val savedAccount = accountsSaver.save(
            account = account,
            reason = reason,
            notify = true
        )

        tokenActionReporter.reportAuthByAnalytics(savedAccount.uid.value.toString(), analyticsFromValue, userInfo.locationId)
        // Details are optional; when they are null no client token is written.
        if (details != null) {
            databaseHelper.clientTokenDao.saveClientToken(savedAccount.uid, details)
        }
        return savedAccount
    }
}
