package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.AccountCredentials
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.network.backend.AppIdStorage
import com.yandex.passport.internal.report.reporters.ClientErrorReporter
import com.yandex.passport.internal.storage.AccountStorage

/**
 * The SDK's accounts on Android's AccountManager: one Android account per signed-in account, the
 * encrypted master token as its password and the rest as its user data.
 */
class AndroidAccountManagerHelper(
    val accountManager: AccountManager,
    private val masterTokenEncrypter: MasterTokenEncrypter,
    private val context: Context,
    private val eventReporter: EventReporter,
    private val stashReporter: ClientErrorReporter,
    private val preferenceStorage: AccountStorage,
    private val clock: Clock2,
    private val masterTokenTombstoneManager: AppIdStorage,
) {
    fun getAccountRows(): List<AccountCredentials> =
        accountManager.getAccountsByType(accountType).map { account ->
            AccountCredentials(
                account.name,
                masterTokenEncrypter.decrypt(accountManager.getPassword(account)),
                accountManager.getUserData(account, KEY_UID),
                accountManager.getUserData(account, KEY_USER_INFO_BODY),
                accountManager.getUserData(account, KEY_USER_INFO_META),
                accountManager.getUserData(account, KEY_STASH),
            )
        }

    /** Adds the account, or updates it when one of that name is stored already; true when added. */
    fun addOrUpdateAccount(row: AccountCredentials): Boolean {
        val account = row.account
        val added = accountManager.addAccountExplicitly(account, masterTokenEncrypter.encrypt(row.masterTokenValue), Bundle().apply {
            putString(KEY_UID, row.uidString)
            putString(KEY_USER_INFO_BODY, row.userInfoBody)
            putString(KEY_USER_INFO_META, row.userInfoMeta)
            putString(KEY_STASH, row.stashBody)
        })
        if (!added) {
            updateMasterToken(account, row.masterTokenValue)
            accountManager.setUserData(account, KEY_UID, row.uidString)
            accountManager.setUserData(account, KEY_USER_INFO_BODY, row.userInfoBody)
            accountManager.setUserData(account, KEY_USER_INFO_META, row.userInfoMeta)
            accountManager.setUserData(account, KEY_STASH, row.stashBody)
        }
        return added
    }

    fun updateMasterToken(account: Account, masterTokenValue: String?) =
        accountManager.setPassword(account, masterTokenEncrypter.encrypt(masterTokenValue))

    fun updateStash(account: Account, stashBody: String) = accountManager.setUserData(account, KEY_STASH, stashBody)

    fun removeAccount(account: Account): Boolean = accountManager.removeAccountExplicitly(account)

    /** Keeps the account's legacy extra data (its serialized body) in its user data. */
    fun updateLegacyExtraData(account: Account, legacyExtraDataBody: String) =
        accountManager.setUserData(account, KEY_LEGACY_EXTRA_DATA_BODY, legacyExtraDataBody)

    /** The account manager's calls here are synchronous: there is nothing to wait for before them. */
    fun ensureReady() = Unit

    companion object {
        const val accountType = "com.yandex.passport"
        private const val KEY_UID = "uid"
        private const val KEY_USER_INFO_BODY = "user_info_body"
        private const val KEY_USER_INFO_META = "user_info_meta"
        private const val KEY_STASH = "stash"
        private const val KEY_LEGACY_EXTRA_DATA_BODY = "legacy_extra_data_body"
    }
}
