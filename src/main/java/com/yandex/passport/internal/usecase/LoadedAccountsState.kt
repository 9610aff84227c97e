package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.AccountRecords
import com.yandex.passport.internal.properties.LoginProperties
import sequence.AccountSequence

data class LoadedAccountsState(
    val accountsSnapshot: AccountRecords,
    val relevantAccounts: AccountSequence,
    val loginProperties: LoginProperties
) {
    /**
     * The custom string labels the type "Loaded" instead of the class name.
     */
    override fun toString(): String =
        "Loaded(accountsSnapshot=$accountsSnapshot, relevantAccounts=$relevantAccounts, loginProperties=$loginProperties)"
}
