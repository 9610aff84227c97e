package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater

/**
 * Where the linkage of accounts is kept: through the accounts updater, on the accounts themselves.
 * Its readers (the linkage processor) call no members yet.
 */
class LinkageStore(val accountsUpdater: AccountsUpdater)
