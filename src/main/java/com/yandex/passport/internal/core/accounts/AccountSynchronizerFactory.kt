package com.yandex.passport.internal.core.accounts

import javax.inject.Provider

/**
 * Dagger's factory of the account synchronizer (id 0, the only one the component asks for): an
 * [AccountFilter] over the accounts retriever and the modern account refresher. The synchronizer
 * does not yet repair corrupted accounts, refresh linkage or report its runs, so those providers
 * are held unread.
 */
class AccountSynchronizerFactory(
    private val contextProvider: Provider<*>,
    private val androidAccountManagerHelperProvider: Provider<*>,
    private val modernAccountRefresherProvider: Provider<*>,
    private val corruptedAccountRepairerProvider: Provider<*>,
    private val linkageRefresherProvider: Provider<*>,
    private val accountsRetrieverProvider: Provider<*>,
    private val syncReporterProvider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    override fun get(): Any = when (id) {
        0 -> AccountFilter(
            accountsRetrieverProvider.get() as AccountProvider2,
            modernAccountRefresherProvider.get() as AccountSnapshot,
        )
        else -> throw AssertionError(id)
    }
}
