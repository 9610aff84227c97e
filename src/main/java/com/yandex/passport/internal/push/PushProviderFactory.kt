/*
 * A javax.inject Provider that builds a new LogoutUseCase on each get() when its id is 3. It
 * builds it from eight untyped providers, each cast to the type its parameter name suggests. An
 * explicit import wins over a same-package name in Kotlin, so this builds the usecase package's
 * LogoutUseCase, not the push package's class of that name.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.usecase.CallbackContinuation
import com.yandex.passport.internal.usecase.LogoutUseCase
import javax.inject.Provider

/**
 * The component's factory for the push-side bindings, chosen by [id]; 3 builds the logout use case
 * (it drops the account's client token, its push subscription and the auto-login).
 */
internal class PushProviderFactory(
    private val dispatchers: Provider<*>,
    private val accountsRetriever: Provider<*>,
    private val clientTokenRemover: Provider<*>,
    private val currentAccountProvider: Provider<*>,
    private val pushSubscriber: Provider<*>,
    private val pushSubscriptionScheduler: Provider<*>,
    private val eventReporter: Provider<*>,
    private val disableAutoLogin: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * Each get() asks the eight providers again and builds a fresh use case, so nothing is cached
     * here. Any id other than 3 throws AssertionError with that id.
     */
    override fun get(): Any = when (id) {
        // Arguments go in the use case's constructor order. A provider whose value has the wrong
        // type fails with ClassCastException at its cast.
        3 -> LogoutUseCase(
            dispatchers.get() as CoroutineDispatchers,
            accountsRetriever.get() as AccountProvider2,
            clientTokenRemover.get() as ClientTokenRemover,
            currentAccountProvider.get() as CurrentAccountProvider,
            pushSubscriber.get() as PushToken,
            pushSubscriptionScheduler.get() as PushSubscriptionManager,
            eventReporter.get() as EventReporter,
            disableAutoLogin.get() as CallbackContinuation,
        )
        else -> throw AssertionError(id)
    }
}
