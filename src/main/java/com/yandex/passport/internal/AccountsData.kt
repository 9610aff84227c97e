package com.yandex.passport.internal

import com.yandex.passport.internal.entities.Uid2

/**
 * What changed in the accounts since the last backup: [accounts] were added, [uids] are the accounts
 * whose data changed and [unsubscribedAccounts] the accounts that are gone.
 */
class AccountsData(
    val accounts: List<AccountCredentials>,
    val uids: List<Uid2>,
    val unsubscribedAccounts: List<Uid2>,
)
