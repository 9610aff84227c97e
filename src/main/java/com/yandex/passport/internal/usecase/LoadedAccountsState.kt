/*
 * Holds a snapshot of account records, the accounts chosen from it as relevant, and the login
 * properties that go with them.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.AccountRecords
import com.yandex.passport.internal.properties.LoginProperties

data class LoadedAccountsState(
    val accountsSnapshot: AccountRecords,
    val relevantAccounts: List<AccountInfo>,
    val loginProperties: LoginProperties
) {
    /**
     * The printed label is "Loaded", not the class name.
     */
    override fun toString(): String =
        "Loaded(accountsSnapshot=$accountsSnapshot, relevantAccounts=$relevantAccounts, loginProperties=$loginProperties)"
}
