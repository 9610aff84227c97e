package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountRecords

/** Reads the stored accounts as they are now, straight from the account manager. */
class AccountsRepository(private val androidAccountManagerHelper: AndroidAccountManagerHelper) {
    fun getAccounts(): AccountRecords = AccountRecords(androidAccountManagerHelper.getAccountRows().toMutableList())
}
