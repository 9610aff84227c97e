/*
 * A Provider whose get builds a new object on every call, chosen by id, and passes it the current
 * values of both providers. For ids 0 to 9 the first provider must yield CoroutineDispatchers and
 * the second must yield the dependency that branch casts to. A mismatched value throws
 * ClassCastException when get runs, not at construction.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsRepository
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.backend.AppIdStorage
import com.yandex.passport.internal.network.backend.requests.CountriesRequest
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest
import com.yandex.passport.internal.network.backend.requests.FetchRequest
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.legacy.analytics.UidAnalyticsReporter
import javax.inject.Provider

/**
 * Builds the object selected by [id] from the values of the two providers.
 */
internal class UseCaseFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int
) : Provider<Any> {

    /**
     * Any id outside 0 to 9, negative ones included, falls to the last branch. That branch builds
     * UidAnalyticsReporter and expects an AccountsRepository from the first provider and an
     * EventReporter from the second.
     */
    override fun get(): Any = when (id) {
        // For example, id 0 wraps the AuthQrUseCase from the second provider in
        // AuthQrWithRetryUseCase; ids 7 and 8 wrap their use cases the same way.
        0 -> AuthQrWithRetryUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as AuthQrUseCase
        )
        1 -> CountrySuggestionUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as CountriesRequest
        )
        2 -> DeletePhonishForeverUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as FetchRequest
        )
        3 -> BlockPhonishAccountUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as AccountStorage
        )
        4 -> IsPhonishRegisteredUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as AccountsRepository
        )
        5 -> GetChildrenUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as DatabaseHelper
        )
        6 -> RegisterPhonishUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as FactoryBackendRequest
        )
        7 -> ShowAuthCodeWithRetryUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as ShowAuthCodeUseCase
        )
        8 -> UserMenuUrlWithRetryUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as UserMenuUrlUseCase
        )
        9 -> GetAppIdUseCase(
            firstProvider.get() as CoroutineDispatchers, secondProvider.get() as AppIdStorage
        )
        else -> UidAnalyticsReporter(
            firstProvider.get() as AccountsRepository, secondProvider.get() as EventReporter
        )
    }
}
