package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.usecase.UserInfoRequestParams
import kotlinx.coroutines.runBlocking

/**
 * The account synchronizer: brings a stored account's user info up to date with the backend.
 * [modernAccountRefresher] holds the refresh period (its accountUid), the clock, the user-info use
 * case, the members' database and the accounts' writer.
 */
class AccountFilter(
    private val accountsRetriever: AccountProvider2,
    private val modernAccountRefresher: AccountSnapshot,
) {

    /**
     * Refreshes the account stored under [account]'s name; without [force] only once the refresh
     * period has passed since its user info was fetched. An account not stored is left alone; a
     * failed backend request is thrown.
     */
    fun synchronize(account: Account, force: Boolean) {
        val masterAccount = accountsRetriever.fetchAccount().getAccountByName(account.name) ?: return
        refresh(masterAccount, force)
    }

    private fun refresh(account: AccountInfo, force: Boolean): AccountInfo? {
        val refresher = modernAccountRefresher
        val age = refresher.clock.currentTimeMillis() - account.userInfo.retrievalTime.millis
        if (!force && age < refresher.accountUid) return null
        val params = UserInfoRequestParams(
            masterToken = account.masterToken,
            environment = account.uid.environment,
            locationId = account.locationId ?: 0L,
            language = refresher.localeProvider.defaultLocale.language,
            eTag = account.userInfo.eTag,
        )
        val info = runBlocking { refresher.useCase(params) }.getOrThrow()
        val refreshed = account.copy(masterToken = info.newMasterToken ?: account.masterToken, userInfo = info.userInfo)
        refresher.accountDatabase.saveMembers(account.name, info.members)
        refresher.settings.write(refreshed, AnalyticsReason("account_synced"), true)
        return refreshed
    }
}
