package com.yandex.passport.internal.account

import kotlinx.coroutines.flow.MutableStateFlow
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.AccountRecords
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.storage.AccountStorage
import util.applyAccountFilter

/**
 * Resolves the current account from the stored uid, falling back to the stored name when the uid
 * is absent or matches no record.
 */
class CurrentAccountProvider(
    val preferenceStorage: AccountStorage,
    private val accountsRetriever: AccountProvider,
    private val properties: PassportProperties
) {
    /**
     * Evaluated once at construction, so later changes to storage or accounts are not reflected in
     * this value.
     */
    val currentAccount = run {
        val account = findCurrentAccount()
        MutableStateFlow(account)
    }

    fun findCurrentAccount(): AccountInfo? {
        return resolveAccount(accountsRetriever.fetchAccount())
    }

    fun resolveAccount(masterAccounts: AccountRecords): AccountInfo? {
        val account: AccountInfo? = storedAccount(masterAccounts)

        // An account with a non-zero restriction code is never returned as current.
        return account
            ?.takeIf {
                // A restricted account yields null here even when the stored uid or name matched
                // it.
                if (it.restrictionCode() != 0L) {
                    properties.applyAccountFilter()
                    false
                } else true
            }
    }

    /** The account that the stored uid finds, else the one that the stored name finds, restricted or not. */
    private fun storedAccount(masterAccounts: AccountRecords): AccountInfo? {
        val uid = preferenceStorage.uid

        return (if (uid != null) {
                // A uid that matches no record still falls through to the name lookup below.
                masterAccounts.getAccountByUid(uid)
            } else null)
                ?: run {
                    val name = preferenceStorage.name
                    if (name != null) {
                        masterAccounts.getAccountByName(name)
                    } else null
                }
    }

    /**
     * Makes the account with [uid] the current one: its uid and name are stored and the current
     * account is published. A uid with no stored account is stored alone and publishes null.
     */
    fun setCurrent(uid: Uid2) {
        val account = accountsRetriever.fetchAccount().getAccountByUid(uid)
        preferenceStorage.currentAccountUid = uid
        preferenceStorage.currentAccountName = account?.name
        currentAccount.value = account
    }

    fun getCurrentUid(): Uid? {
        // A stored uid is returned as is, without checking that the account exists or is
        // unrestricted.
        return preferenceStorage.uid ?: findCurrentAccount()?.uid
    }

    /**
     * Forgets the stored current account (its uid and name) when they no longer find a stored account, as after the
     * current account is deleted; a current account that is still stored stays current.
     */
    fun removeFindCurrentAccountError() {
        if (storedAccount(accountsRetriever.fetchAccount()) != null) return
        preferenceStorage.currentAccountUid = null
        preferenceStorage.currentAccountName = null
        currentAccount.value = null
    }
}
