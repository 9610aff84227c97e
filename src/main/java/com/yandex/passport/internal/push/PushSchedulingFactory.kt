package com.yandex.passport.internal.push

import com.yandex.passport.internal.core.accounts.AccountProvider2
import javax.inject.Provider

/**
 * The component's factory for the push subscription scheduler: a scheduled run brings the push
 * subscription of every stored account up to date through the registration use case, on the
 * push code's global scope.
 */
internal class PushSchedulingFactory(
    private val dependencies: Provider<*>,
    private val accountsRetriever: Provider<*>,
) : Provider<PushSubscriptionScheduler> {

    override fun get(): PushSubscriptionScheduler {
        val pushDependencies = dependencies.get() as PushDependencies
        return PushSubscriptionScheduler(pushDependencies.coroutineScopes.global) {
            // Read at the run: the retriever's graph holds this scheduler (through the accounts'
            // announcer), so reading it while building loops.
            val retriever = accountsRetriever.get() as AccountProvider2
            for (account in retriever.fetchAccount().getModernAccounts()) {
                pushDependencies.passportPushRegistrationUseCase(PushMasterAccount(account))
            }
        }
    }
}
