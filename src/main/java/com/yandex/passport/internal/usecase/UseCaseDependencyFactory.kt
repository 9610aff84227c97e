/*
 * Builds a new object on each get() call, chosen by the id fixed at construction. Each branch
 * takes its dispatchers from the first provider and its other dependency from the second, except
 * id 10, which reads an account manager helper from the first provider instead.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.internal.core.accounts.AccountsRepository
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.legacy.analytics.UidAnalyticsReporter
import javax.inject.Provider

/**
 * The component's switch factory for the use cases built from two providers; [id] picks the
 * binding and a new instance is built on each call.
 */
internal class UseCaseDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * Ids 1, 2, 5 and 6, and any id not listed below, reach else and throw AssertionError(id).
     */
    override fun get(): Any = when (id) {
        // Ids 0, 7 and 8 all wrap whatever use case the second provider yields. The cast fails at
        // get() if that object is not a CoroutineUseCase.
        0 -> RetryOnNonCancellationPolicy(dispatchers(), secondProvider.get() as CoroutineUseCase<*, *>)
        3 -> CallbackContinuation(dispatchers(), secondProvider.get() as AccountStorage)
        4 -> FindMasterAccountUseCase(dispatchers(), secondProvider.get() as AccountProvider)
        7 -> DelayedRetryPolicy(dispatchers(), secondProvider.get() as CoroutineUseCase<*, *>)
        8 -> RetryDelayPolicy(dispatchers(), secondProvider.get() as CoroutineUseCase<*, *>)
        9 -> UsingMasterTokenRequestUseCase(dispatchers())
        // Here the first provider must yield an AndroidAccountManagerHelper rather than
        // dispatchers. A fresh AccountsRepository is built on every call.
        10 -> UidAnalyticsReporter(AccountsRepository(firstProvider.get() as AndroidAccountManagerHelper), secondProvider.get() as EventReporter)
        else -> throw AssertionError(id)
    }

    /**
     * The cast runs on each call, so a provider that does not match the id shows up as a
     * ClassCastException only when get() is called.
     */
    private fun dispatchers() = firstProvider.get() as CoroutineDispatchers
}
