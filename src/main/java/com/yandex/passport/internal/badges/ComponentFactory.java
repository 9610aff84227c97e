/*
 * Builds one of eight objects, picked by an index fixed at construction: a badges request, a flag
 * repository, an accounts helper, push dependencies, a browser event reporter, delete-screen sloth
 * dependencies, an account upgrade use case, or an init report use case. The constructor spreads
 * its four providers across four slots in a layout that depends on the index, and get reads those
 * slots in a matching order. As a result, each built object receives the providers' values in the
 * order they were passed to the constructor. Index 1 reads only the first two.
 */
package com.yandex.passport.internal.badges;

import android.content.Context;

import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.FlagsSource;
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider;
import com.yandex.passport.internal.helper.AccountsHelper;
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest2;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushSubscriptionUpdater;
import com.yandex.passport.internal.report.EventTimer;
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.PushChannelReporter;
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate;
import com.yandex.passport.internal.sso.SsoDependencies;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter;
import com.yandex.passport.internal.ui.challenge.delete.DeleteSlothDependencies;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothDependencies;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings;
import com.yandex.passport.internal.ui.sloth.SlothWishHandler;
import com.yandex.passport.internal.upgrader.AccountUpgradeUseCase;
import com.yandex.passport.internal.upgrader.AccountUpgrader;
import com.yandex.passport.internal.usecase.PassportInitReportUseCase;

/**
 * Provider that builds one of several bindings, chosen by {@code index}.
 */
public final class ComponentFactory implements javax.inject.Provider {
    /**
     * The three javax.inject.Provider fields and the javax.inject.Provider field are read in a different slot order per index,
     * so each constructor must store its arguments in the slots the matching case expects.
     */
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    /**
     * Selects both the slot layout in the constructor and the branch in get; any value other than
     * 0 to 6, negatives included, takes the plain-order layout and the default branch.
     */
    public final int index;

    /**
     * The overloads differed only in where the fourth provider's argument sat; with all four
     * javax.inject.Provider they are one constructor, which stores the arguments in the slots the
     * index's case reads: indices 0 to 2 take the fourth slot from the third argument, indices 4
     * and 6 from the second argument (first, fourth, second, third), the others in plain order.
     */
    public ComponentFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider provider, javax.inject.Provider dependencyProvider3, int i) {
        // The first slot never depends on the index; only the other three are permuted.
        this.index = i;
        this.first = dependencyProvider;
        // Example for index 0: arguments (a, b, c, d) give first=a, second=b, third=d, fourth=c,
        // and case 0 then reads first, second, fourth, third, yielding a, b, c, d again.
        if (i >= 0 && i <= 2) {
            this.second = dependencyProvider2;
            this.third = dependencyProvider3;
            this.fourth = provider;
        } else if (i == 4 || i == 6) {
            this.fourth = dependencyProvider2;
            this.second = provider;
            this.third = dependencyProvider3;
        } else {
            this.second = dependencyProvider2;
            this.third = provider;
            this.fourth = dependencyProvider3;
        }
    }

    /**
     * Each call fetches fresh values from the chosen providers and constructs a new object; this
     * class keeps no instance, so any reuse can come only from the providers themselves or from
     * whoever holds this one. A provider whose value is not of the cast type fails with
     * ClassCastException.
     */
    @Override
    public final Object get() {
        switch ( this.index ) {
            case 0: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.first.get();
                BadgesStorage badgesStorage = (BadgesStorage) this.second.get();
                TransformedBackendRequest2 backendRequest = (TransformedBackendRequest2) this.fourth.get();
                BadgesReporter badgesReporter = (BadgesReporter) this.third.get();
                return new BadgesRequest(coroutineDispatchers, badgesStorage, backendRequest, badgesReporter);
            }
            // Only first and second are read here, so the third and fourth providers given for
            // index 1 are never called.
            case 1: {
                FlagsSource flagsSource = (FlagsSource) this.first.get();
                ExperimentsProvider experimentsProvider = (ExperimentsProvider) this.second.get();
                return new FlagRepository(flagsSource, experimentsProvider);
            }
            case 2: {
                Context context = (Context) this.first.get();
                AccountStorage accountStorage = (AccountStorage) this.second.get();
                SsoDependencies ssoDependencies = (SsoDependencies) this.fourth.get();
                SsoEnabledChecker ssoEnabledChecker = (SsoEnabledChecker) this.third.get();
                return new AccountsHelper(context, accountStorage, ssoDependencies, ssoEnabledChecker);
            }
            // Plain layout: the four slots hold the constructor arguments in order.
            case 3: {
                Context context = (Context) this.first.get();
                CoroutineScopeProvider scopeProvider = (CoroutineScopeProvider) this.second.get();
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.third.get();
                PushSubscriptionUpdater subscriptionUpdater = (PushSubscriptionUpdater) this.fourth.get();
                return new PushDependencies(context, scopeProvider, coroutineDispatchers, subscriptionUpdater);
            }
            // For this index, fourth holds the constructor's second argument, so reading it right
            // after first hands the EventTimer to the second constructor parameter.
            case 4: {
                AdditionalInfoSaver additionalInfoSaver = (AdditionalInfoSaver) this.first.get();
                EventTimer eventTimer = (EventTimer) this.fourth.get();
                Context context = (Context) this.second.get();
                AccountsFeatureReporter reporter = (AccountsFeatureReporter) this.third.get();
                return new BrowserEventReporter(additionalInfoSaver, eventTimer, context, reporter);
            }
            case 5: {
                SlothDependenciesFactory dependenciesFactory = (SlothDependenciesFactory) this.first.get();
                SlothDependencies slothDependencies = (SlothDependencies) this.second.get();
                SlothWishHandler wishHandler = (SlothWishHandler) this.third.get();
                SlothWebViewSettings webViewSettings = (SlothWebViewSettings) this.fourth.get();
                return new DeleteSlothDependencies(dependenciesFactory, slothDependencies, wishHandler, webViewSettings);
            }
            // Same slot layout as index 4: the AccountUpgrader comes from the constructor's second
            // argument through the fourth slot.
            case 6: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.first.get();
                AccountUpgrader upgradeUseCase = (AccountUpgrader) this.fourth.get();
                AccountProvider2 accountProvider = (AccountProvider2) this.second.get();
                ReporterFeatureGate reporter = (ReporterFeatureGate) this.third.get();
                return new AccountUpgradeUseCase(coroutineDispatchers, upgradeUseCase, accountProvider, reporter);
            }
            // Reached by index 7 and by any value outside 0 to 6, with the slots in plain order.
            default: {
                Context context = (Context) this.first.get();
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.second.get();
                Clock2 clock2 = (Clock2) this.third.get();
                PushChannelReporter initReporter = (PushChannelReporter) this.fourth.get();
                return new PassportInitReportUseCase(context, coroutineDispatchers, clock2, initReporter);
            }
        }
    }
}
