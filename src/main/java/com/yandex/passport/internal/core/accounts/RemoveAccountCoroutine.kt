/*
 * Runs account removal as a suspend call. It revokes the account's master token through the
 * updater's use case and passes the Result to the callback before returning it.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.usecase.MasterCredentialsByAccount

class RemoveAccountCoroutine(
    private val accountsUpdater: AccountsUpdater,
    private val account: ParcelableAccount,
    private val revokePlace: Int,
    private val callback: AccountOperationCallback
) {
    suspend operator fun invoke(): Result<*> {
        // This cast throws ClassCastException if the given ParcelableAccount is not an
        // AccountInfo.
        val accountInfo = account as AccountInfo
        // The caller gets the same Result after the callback has run, so both see the outcome.
        return accountsUpdater.revokeMasterTokenUseCase.executeWithParams(
            masterToken = accountInfo.masterToken,
            masterCredentials = MasterCredentialsByAccount(accountInfo.androidAccount),
            uid = accountInfo.uid,
            revokePlace = revokePlace
        ).onSuccess {
            callback.onSuccess()
        }.onFailure {
            callback.onFailure(it as Exception)
        }
    }
}
