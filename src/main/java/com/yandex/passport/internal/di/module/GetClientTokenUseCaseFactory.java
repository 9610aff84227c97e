/*
 * Creates a GetClientTokenUseCase on each get call from ten providers. Each provider is read once
 * per call and its value is cast to the constructor parameter it fills. The dependencies are
 * stored as providers rather than as resolved values, so creating the factory does no work. Each
 * use case gets whatever instances the providers hand out at the moment it is requested. The
 * fields are final and only read in get, so calls share no state through this class.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.DatabaseProvider;
import com.yandex.passport.internal.network.backend.requests.TransformedRequest;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import javax.inject.Provider;

/** Dagger's factory of the client token use case: builds it from the ten providers' values. */
public final class GetClientTokenUseCaseFactory implements Provider<Object> {
    private final Provider<?> coroutineDispatchers;
    private final Provider<?> properties;
    /**
     * Although its name suggests a data access object, get passes this provider's value on as a
     * DatabaseProvider, so it must yield one.
     */
    private final Provider<?> clientTokenDao;
    private final Provider<?> legacyDatabaseHelper;
    private final Provider<?> accountsUpdater;
    private final Provider<?> eventReporter;
    /**
     * In get this value is cast to TransformedRequest, so the provider must return that type.
     */
    private final Provider<?> getClientTokenByMasterTokenRequest;
    private final Provider<?> databaseHelper;
    private final Provider<?> pushSubscriptionScheduler;
    private final Provider<?> tokenActionReporter;

    /**
     * The parameters line up one to one with the arguments that get passes to the use case.
     * Swapping two providers of different types leaves construction working but makes get throw
     * ClassCastException.
     */
    public GetClientTokenUseCaseFactory(Provider<?> coroutineDispatchers, Provider<?> properties,
            Provider<?> clientTokenDao, Provider<?> legacyDatabaseHelper, Provider<?> accountsUpdater,
            Provider<?> eventReporter, Provider<?> getClientTokenByMasterTokenRequest,
            Provider<?> databaseHelper, Provider<?> pushSubscriptionScheduler, Provider<?> tokenActionReporter) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.properties = properties;
        this.clientTokenDao = clientTokenDao;
        this.legacyDatabaseHelper = legacyDatabaseHelper;
        this.accountsUpdater = accountsUpdater;
        this.eventReporter = eventReporter;
        this.getClientTokenByMasterTokenRequest = getClientTokenByMasterTokenRequest;
        this.databaseHelper = databaseHelper;
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
        this.tokenActionReporter = tokenActionReporter;
    }

    @Override
    public Object get() {
        // The arguments are evaluated left to right, so the providers are invoked in field order.
        // A provider that throws stops get before the later providers run and before any use case
        // exists.
        return new GetClientTokenUseCase(
                (CoroutineDispatchers) coroutineDispatchers.get(),
                (PassportProperties2) properties.get(),
                (DatabaseProvider) clientTokenDao.get(),
                (AccountManagerDatabaseHelper) legacyDatabaseHelper.get(),
                (AccountsUpdater) accountsUpdater.get(),
                (EventReporter) eventReporter.get(),
                (TransformedRequest) getClientTokenByMasterTokenRequest.get(),
                (DatabaseHelper) databaseHelper.get(),
                (PushSubscriptionManager) pushSubscriptionScheduler.get(),
                (AuthEventReporter) tokenActionReporter.get());
    }
}
