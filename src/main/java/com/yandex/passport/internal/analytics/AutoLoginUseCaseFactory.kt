/*
 * Produces an AutoLoginController for a dependency-injection component: get() reads the eight
 * providers in the constructor's order, casts each to the controller's parameter type and builds a
 * new controller on every call. Only id 1 is handled. The allowed-badges slot is cast to
 * BadgesFetcher, which the controller receives as its UseCase<Unit, List<Badge>> parameter.
 */
package com.yandex.passport.internal.analytics

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.autologin.AutoLoginController
import com.yandex.passport.internal.badges.BadgesFetcher
import com.yandex.passport.internal.badges.BadgesFilter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AutoLoginReporter
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import javax.inject.Provider

/**
 * The component's factory of the auto-login (id 1: [AutoLoginController]) from its eight
 * dependencies, in the order of its constructor.
 */
class AutoLoginUseCaseFactory(
    private val coroutineDispatchersProvider: Provider<*>,
    private val preferenceStorageProvider: Provider<*>,
    private val propertiesProvider: Provider<*>,
    private val reporterProvider: Provider<*>,
    private val accountsRetrieverProvider: Provider<*>,
    private val allowedBadgesProvider: Provider<*>,
    private val badgesForAccountProvider: Provider<*>,
    private val clientTokenProvider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * Any id but 1 throws AssertionError(id); AutoLoginUseCase forwards every id except 2 here, so
     * this is where the unknown ones end.
     */
    override fun get(): Any = when (id) {
        // A new controller on each call; it keeps no state between calls here.
        1 -> AutoLoginController(
            coroutineDispatchersProvider.get() as CoroutineDispatchers,
            preferenceStorageProvider.get() as AccountStorage,
            propertiesProvider.get() as PassportProperties2,
            reporterProvider.get() as AutoLoginReporter,
            accountsRetrieverProvider.get() as AccountProvider2,
            allowedBadgesProvider.get() as BadgesFetcher,
            badgesForAccountProvider.get() as BadgesFilter,
            clientTokenProvider.get() as GetClientTokenUseCase,
        )
        else -> throw AssertionError(id)
    }
}
