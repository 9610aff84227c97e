/*
 * Implements Hilt's ViewModelComponent as 48 provider fields, all filled by the constructor, which
 * is the only code here. Each provider is a ComponentProvider given the app module, the service
 * component, this component and an index. The indices run from 0 to 47, and each is used once. A
 * field's declared type shows its caching: the 19 ComponentProvider fields hold the provider bare,
 * and the 29 Provider fields hold a SingleCheck wrapper.
 */
package app.di3;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ViewModelComponent;

import javax.inject.Provider;
import dagger.internal.SingleCheck;

/**
 * View-model scope whose every binding is a ComponentProvider that selects its target by integer index.
 */
public final class ApplicationComponent implements ViewModelComponent, GeneratedComponent {
    /**
     * App-level module, passed as the first argument to every ComponentProvider below.
     */
    public final AppComponent2 module;
    /**
     * Service component, passed as the second argument to every ComponentProvider.
     */
    public final ServiceComponent component;
    /**
     * Binding 0, uncached. A field typed ComponentProvider can only hold a bare provider, so every
     * get on it runs the binding again.
     */
    public final ComponentProvider loginOwner;
    /**
     * Binding 3, cached. A cached binding needs a Provider-typed field because
     * SingleCheck.provider returns the wrapper, not a ComponentProvider.
     */
    public final Provider httpClientProvider;
    /**
     * With the next three fields, this holds the cached bindings 2, 5, 6 and 4, in that field
     * order.
     */
    public final Provider jsonProvider;
    public final Provider retrofitProvider;
    public final Provider okHttpProvider;
    public final Provider gsonProvider;
    /**
     * Binding 1, uncached; it is assigned after the cached bindings 2 to 6.
     */
    public final ComponentProvider dbOwner;
    /**
     * Bindings 8, 9 and 10, in this field and the next two, are cached.
     */
    public final Provider prefsProvider;
    public final Provider keyStoreProvider;
    public final Provider cryptoProvider;
    /**
     * Bindings 7, 11 and 12, in this field and the next two, are uncached, though bindings 8 to 10
     * around them are cached.
     */
    public final ComponentProvider tokenNotifierProvider;
    public final ComponentProvider tokenProvider;
    public final ComponentProvider authRepositoryProvider;
    /**
     * This field and the next five hold the cached bindings 14 to 19; index 15 is assigned first.
     */
    public final Provider authControllerProvider;
    public final Provider naviPushProvider;
    public final Provider xivaPushProvider;
    public final Provider xivaConfigProvider;
    public final Provider jobManagerProvider;
    public final Provider jobRecreatorProvider;
    /**
     * Bindings 13, 20 and 21, in this field and the next two, are uncached.
     */
    public final ComponentProvider jobSchedulerProvider;
    public final ComponentProvider jobCreatorProvider;
    public final ComponentProvider updateWebNotificationFactoryProvider;
    /**
     * This field and the next five hold the cached bindings 23 to 28, in the order 24, 23, 26, 25,
     * 27, 28.
     */
    public final Provider copierProvider;
    public final Provider headersProvider;
    public final Provider userAgentProvider;
    public final Provider endpointProvider;
    public final Provider redmineErrorsProvider;
    public final Provider userConfigProvider;
    /**
     * Binding 22, uncached. The fields from here to functionsFetcherProvider cover indices 22 and
     * 29 to 33, all uncached.
     */
    public final ComponentProvider deviceAgentProvider;
    public final ComponentProvider deviceIdProvider;
    public final ComponentProvider xivaClientProvider;
    public final ComponentProvider institutionRepositoryProvider;
    public final ComponentProvider xivaRepositoryProvider;
    public final ComponentProvider functionsFetcherProvider;
    /**
     * This field and the next three hold the cached bindings 35 to 38, in the order 35, 36, 38,
     * 37.
     */
    public final Provider filesRepositoryProvider;
    public final Provider functionsRepositoryProvider;
    public final Provider navigationRepositoryProvider;
    public final Provider newsRepositoryProvider;
    /**
     * Bindings 34 and 39 to 42, from here to blockUserTaskProvider, are uncached.
     */
    public final ComponentProvider posServiceRepositoryProvider;
    public final ComponentProvider posServiceControllerProvider;
    public final ComponentProvider refsInteractorProvider;
    public final ComponentProvider cashierConfigFetcherProvider;
    public final ComponentProvider blockUserTaskProvider;
    /**
     * From here through the last field, bindings 43 to 47 are cached.
     */
    public final Provider fiscReceiptProvider;
    public final Provider newsFetcherProvider;
    public final Provider cardLoaderProvider;
    public final Provider remindersProvider;
    /**
     * Binding 45, the last field assigned, after bindings 46 and 47.
     */
    public final Provider redmineControllerProvider;

    /**
     * Assignment order follows the fields, not the indices: index 3 comes before 2, and index 1
     * comes seventh. Only the index argument decides which binding a field gets, so giving two
     * fields the same index would make both resolve the same binding.
     */
    public ApplicationComponent(AppComponent2 appComponent2, ServiceComponent serviceComponent) {
        this.module = appComponent2;
        this.component = serviceComponent;
        // Fields assigned a bare ComponentProvider are unscoped: each get builds a new instance. Fields
        // wrapped in SingleCheck cache their first value.
        this.loginOwner = new ComponentProvider(appComponent2, serviceComponent, this, 0);
        this.httpClientProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 3));
        // Every ComponentProvider receives this component, so bindings can read sibling fields. A
        // binding invoked while the constructor is still running would see the fields not yet
        // assigned as null.
        this.jsonProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 2));
        this.retrofitProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 5));
        this.okHttpProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 6));
        this.gsonProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 4));
        this.dbOwner = new ComponentProvider(appComponent2, serviceComponent, this, 1);
        this.prefsProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 8));
        this.keyStoreProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 9));
        this.cryptoProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 10));
        this.tokenNotifierProvider = new ComponentProvider(appComponent2, serviceComponent, this, 7);
        this.tokenProvider = new ComponentProvider(appComponent2, serviceComponent, this, 11);
        this.authRepositoryProvider = new ComponentProvider(appComponent2, serviceComponent, this, 12);
        this.authControllerProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 15));
        this.naviPushProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 14));
        this.xivaPushProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 16));
        this.xivaConfigProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 17));
        this.jobManagerProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 18));
        this.jobRecreatorProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 19));
        this.jobSchedulerProvider = new ComponentProvider(appComponent2, serviceComponent, this, 13);
        this.jobCreatorProvider = new ComponentProvider(appComponent2, serviceComponent, this, 20);
        this.updateWebNotificationFactoryProvider = new ComponentProvider(appComponent2, serviceComponent, this, 21);
        this.copierProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 24));
        this.headersProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 23));
        this.userAgentProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 26));
        this.endpointProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 25));
        this.redmineErrorsProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 27));
        this.userConfigProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 28));
        this.deviceAgentProvider = new ComponentProvider(appComponent2, serviceComponent, this, 22);
        this.deviceIdProvider = new ComponentProvider(appComponent2, serviceComponent, this, 29);
        this.xivaClientProvider = new ComponentProvider(appComponent2, serviceComponent, this, 30);
        this.institutionRepositoryProvider = new ComponentProvider(appComponent2, serviceComponent, this, 31);
        this.xivaRepositoryProvider = new ComponentProvider(appComponent2, serviceComponent, this, 32);
        this.functionsFetcherProvider = new ComponentProvider(appComponent2, serviceComponent, this, 33);
        this.filesRepositoryProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 35));
        this.functionsRepositoryProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 36));
        this.navigationRepositoryProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 38));
        this.newsRepositoryProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 37));
        this.posServiceRepositoryProvider = new ComponentProvider(appComponent2, serviceComponent, this, 34);
        this.posServiceControllerProvider = new ComponentProvider(appComponent2, serviceComponent, this, 39);
        this.refsInteractorProvider = new ComponentProvider(appComponent2, serviceComponent, this, 40);
        this.cashierConfigFetcherProvider = new ComponentProvider(appComponent2, serviceComponent, this, 41);
        this.blockUserTaskProvider = new ComponentProvider(appComponent2, serviceComponent, this, 42);
        this.fiscReceiptProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 43));
        this.newsFetcherProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 44));
        this.cardLoaderProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 46));
        this.remindersProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 47));
        // Last assignment; once the constructor returns, every one of the 48 fields holds a
        // provider.
        this.redmineControllerProvider = SingleCheck.provider(new ComponentProvider(appComponent2, serviceComponent, this, 45));
    }
}
