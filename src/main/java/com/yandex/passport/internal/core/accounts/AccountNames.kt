package com.yandex.passport.internal.core.accounts

/** The names the callers give the account reader that prepares first ([AccountProvider2]). */
typealias AccountsRetriever = AccountProvider2
typealias AccountProvider = AccountProvider2

/** The names the callers give the reader of the accounts as they are now ([AccountsRepository]). */
typealias ImmediateAccountsRetriever = AccountsRepository
typealias AccountsUpdater2 = AccountsRepository
