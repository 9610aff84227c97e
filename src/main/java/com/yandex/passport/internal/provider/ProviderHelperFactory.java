/*
 * Builds the InternalProviderHelper for the process component. get() calls each of its fourteen
 * providers, casts each value to the helper's parameter type at that position, and passes them in
 * order. Several field names do not match what they become: personProfileHelper fills the
 * AuthorizationUrlProvider slot and authorizationInTrackHelper the AccountHelper slot. Position,
 * not name, decides which helper property a provider feeds. Only id 0 is served.
 */
package com.yandex.passport.internal.provider;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.linkage.AccountLinker;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.core.tokens.ClientTokenRemover;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.helper.AccountHelper;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.push.PushRegistrar;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.util.DebugInfoUtil;
import javax.inject.Provider;

/**
 * The process component's switch provider of the provider helper (id 0): builds an
 * {@link InternalProviderHelper} from the fourteen providers' values, in their order.
 */
public final class ProviderHelperFactory implements Provider<Object> {
    /**
     * Providers are held, not values, so nothing is resolved before get(), and each get() asks all
     * fourteen again.
     */
    private final Provider<?> preferenceStorage;
    private final Provider<?> accountsRetriever;
    private final Provider<?> accountsUpdater;
    private final Provider<?> clientChooser;
    private final Provider<?> eventReporter;
    private final Provider<?> clientTokenDroppingInteractor;
    private final Provider<?> notificationHelper;
    private final Provider<?> pushSubscriptionScheduler;
    private final Provider<?> linkageCandidateFinder;
    private final Provider<?> linkagePerformer;
    private final Provider<?> debugInfoUtil;
    private final Provider<?> personProfileHelper;
    private final Provider<?> authorizationInTrackHelper;
    private final Provider<?> experimentsOverrides;
    /**
     * The selector is fixed at construction and checked on every get() call.
     */
    private final int id;

    /**
     * Only stores the arguments and invokes no provider, so a bad binding cannot fail at
     * construction.
     */
    public ProviderHelperFactory(Provider<?> preferenceStorage, Provider<?> accountsRetriever,
            Provider<?> accountsUpdater, Provider<?> clientChooser, Provider<?> eventReporter,
            Provider<?> clientTokenDroppingInteractor, Provider<?> notificationHelper,
            Provider<?> pushSubscriptionScheduler, Provider<?> linkageCandidateFinder,
            Provider<?> linkagePerformer, Provider<?> debugInfoUtil, Provider<?> personProfileHelper,
            Provider<?> authorizationInTrackHelper, Provider<?> experimentsOverrides, int id) {
        this.preferenceStorage = preferenceStorage;
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
        this.eventReporter = eventReporter;
        this.clientTokenDroppingInteractor = clientTokenDroppingInteractor;
        this.notificationHelper = notificationHelper;
        this.pushSubscriptionScheduler = pushSubscriptionScheduler;
        this.linkageCandidateFinder = linkageCandidateFinder;
        this.linkagePerformer = linkagePerformer;
        this.debugInfoUtil = debugInfoUtil;
        this.personProfileHelper = personProfileHelper;
        this.authorizationInTrackHelper = authorizationInTrackHelper;
        this.experimentsOverrides = experimentsOverrides;
        this.id = id;
    }

    @Override
    public Object get() {
        // An instance built with id 1 throws AssertionError(1) at its first get() rather than
        // returning a helper.
        if (id != 0) {
            throw new AssertionError(id);
        }
        // The providers are called in argument order, so the first one that throws or fails its
        // cast stops the rest. notificationHelper fills the PushRegistrar slot and
        // pushSubscriptionScheduler the PushSubscriptionManager slot, so reordering these
        // arguments changes which helper property gets which object.
        return new InternalProviderHelper(
                (AccountStorage) preferenceStorage.get(),
                (AccountProvider2) accountsRetriever.get(),
                (AccountsUpdater) accountsUpdater.get(),
                (ClientChooser) clientChooser.get(),
                (EventReporter) eventReporter.get(),
                (ClientTokenRemover) clientTokenDroppingInteractor.get(),
                (PushRegistrar) notificationHelper.get(),
                (PushSubscriptionManager) pushSubscriptionScheduler.get(),
                (LinkageCandidateFinder) linkageCandidateFinder.get(),
                (AccountLinker) linkagePerformer.get(),
                (DebugInfoUtil) debugInfoUtil.get(),
                (AuthorizationUrlProvider) personProfileHelper.get(),
                (AccountHelper) authorizationInTrackHelper.get(),
                (ExperimentsOverrides) experimentsOverrides.get());
    }
}
