/*
 * Builds one of ten objects, picked by an index fixed at construction: config storage, a base URL
 * dispatcher, a push subscription updater, SSO dependencies, two roundabout account objects, a
 * user menu slab and its dependencies, an AlmeVo sloth config, or a master account fetch use case.
 * Each branch reads the three provider slots and passes their values to the built object's
 * constructor. Every branch except 2 calls get on all three, while branch 2 defers the third
 * behind a memoized lazy. A second constructor fixes index 3 and stores its arguments in a swapped
 * layout that case 3 undoes.
 */
package com.yandex.passport.internal.config;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequest;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.PushSubscriptionUpdater;
import com.yandex.passport.internal.sso.SsoAccountsProvider;
import com.yandex.passport.internal.sso.SsoDependencies;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.ui.bouncer.WishDispatcher;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialogHelper;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DeletableAccountItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutAccountDelegate;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothDependencies;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothWishHandler;
import com.yandex.passport.internal.ui.sloth.menu.MenuDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDismissHandler;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlab;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependencies;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothConfig;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.ui.string.SlothStringProvider;

/**
 * Provider that builds one of several bindings, chosen by {@code index}.
 */
public final class ConfigComponentFactory implements javax.inject.Provider {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    /**
     * Chooses the branch in get; any value other than 0 to 8 falls to the default branch and
     * builds FetchMasterAccountUseCase.
     */
    public final int index;

    /**
     * General constructor: the javax.inject.Provider argument always goes to third.
     */
    public ConfigComponentFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider provider, int i) {
        // Slots are stored in plain order, so passing i = 3 here makes case 3 read the announcer
        // from the third argument and the sync helper from the second, the reverse of the other
        // constructor.
        this.index = i;
        this.first = dependencyProvider;
        this.second = dependencyProvider2;
        this.third = provider;
    }

    /**
     * This overload always selects index 3, with the javax.inject.Provider argument in third and the second
     * javax.inject.Provider in second.
     */
    public ConfigComponentFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider provider, javax.inject.Provider dependencyProvider2) {
        // Given (a, b, c), this stores first=a, third=b, second=c; case 3 reads first, third,
        // second, so SsoDependencies receives a, b, c in order.
        this.index = 3;
        this.first = dependencyProvider;
        this.third = provider;
        this.second = dependencyProvider2;
    }

    /**
     * Each call asks the chosen providers for values and constructs a new object; no result is
     * kept here. A provider whose value is not of the cast type fails with ClassCastException.
     */
    @Override
    public final Object get() {
        switch ( this.index ) {
            case 0: {
                Context context = (Context) this.first.get();
                Clock2 clock2 = (Clock2) this.second.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.third.get();
                return new ConfigStorage(context, clock2, applicationDetailsProvider);
            }
            // The ConfigStorage read here is the type case 0 builds, so another instance of this
            // factory with index 0 can supply it.
            case 1: {
                PassportProperties2 properties = (PassportProperties2) this.first.get();
                ConfigStorage configStorage = (ConfigStorage) this.second.get();
                FlagRepository flagRepository = (FlagRepository) this.third.get();
                return new DefaultBaseUrlDispatcher(properties, configStorage, flagRepository);
            }
            case 2: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.first.get();
                AccountStorage accountStorage = (AccountStorage) this.second.get();
                // checkNotNull throws NullPointerException when the third slot is null.
                // DoubleCheck.lazy wraps the provider so that it is called only on the first get
                // of the returned Lazy, after which the value is cached. PushSubscriptionUpdater
                // is therefore built without calling the third provider at all.
                dagger.Lazy lazyDependency = dagger.internal.DoubleCheck.lazy(dagger.internal.Preconditions.checkNotNull(this.third));
                return new PushSubscriptionUpdater(coroutineDispatchers, accountStorage, lazyDependency);
            }
            case 3: {
                SsoAccountsProvider accountsProvider = (SsoAccountsProvider) this.first.get();
                // Third is read before second so that the announcer, which comes in through the
                // javax.inject.Provider argument of the index-3 constructor, fills the middle constructor
                // argument.
                SsoAnnouncer announcer = (SsoAnnouncer) this.third.get();
                SsoAccountsSyncHelper syncHelper = (SsoAccountsSyncHelper) this.second.get();
                return new SsoDependencies(accountsProvider, announcer, syncHelper);
            }
            // Cases 4 and 5 read the same three slots with the same types and differ only in which
            // object they build.
            case 4: {
                Activity activity = (Activity) this.first.get();
                WishDispatcher wishDispatcher = (WishDispatcher) this.second.get();
                DeleteAccountDialogHelper dialogHelper = (DeleteAccountDialogHelper) this.third.get();
                return new RoundaboutAccountDelegate(activity, wishDispatcher, dialogHelper);
            }
            case 5: {
                Activity activity = (Activity) this.first.get();
                WishDispatcher wishDispatcher = (WishDispatcher) this.second.get();
                DeleteAccountDialogHelper dialogHelper = (DeleteAccountDialogHelper) this.third.get();
                return new DeletableAccountItem(activity, wishDispatcher, dialogHelper);
            }
            // The first value is a MenuDependencies, the type that case 7 builds.
            case 6: {
                MenuDependencies menuDependencies = (MenuDependencies) this.first.get();
                Activity activity = (Activity) this.second.get();
                SlothStringProvider stringProvider = (SlothStringProvider) this.third.get();
                return new UserMenuSlab(menuDependencies, activity, stringProvider);
            }
            case 7: {
                UserMenuSlothDependencies dependenciesFactory = (UserMenuSlothDependencies) this.first.get();
                SlothDependencies slothDependencies = (SlothDependencies) this.second.get();
                UserMenuDismissHandler dismissHandler = (UserMenuDismissHandler) this.third.get();
                return new MenuDependencies(dependenciesFactory, slothDependencies, dismissHandler);
            }
            // The third value is cast to the sloth UI module's SlothDependencies2, not the bouncer
            // SlothDependencies read in case 7.
            case 8: {
                SlothDependenciesFactory dependenciesFactory = (SlothDependenciesFactory) this.first.get();
                SlothWishHandler wishHandler = (SlothWishHandler) this.second.get();
                SlothDependencies2 slothDependencies = (SlothDependencies2) this.third.get();
                return new AlmeVoSlothConfig(dependenciesFactory, wishHandler, slothDependencies);
            }
            // Reached by any index outside 0 to 8, including negatives.
            default: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.first.get();
                SaveMasterAccountUseCase saveMasterAccountUseCase = (SaveMasterAccountUseCase) this.second.get();
                TrackIdTokenRequest trackIdTokenRequest = (TrackIdTokenRequest) this.third.get();
                return new FetchMasterAccountUseCase(coroutineDispatchers, saveMasterAccountUseCase, trackIdTokenRequest);
            }
        }
    }
}
