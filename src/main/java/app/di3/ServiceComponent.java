/*
 * Retained-lifecycle component holding 14 providers. Each is a ServiceFactory over the app module
 * and this component, with indices 0 to 13 and a last argument of 0. Thirteen are wrapped in
 * DoubleCheck; the session provider alone uses SingleCheck.
 */
package app.di3;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

import scopes.RetainedComponent;
import scopes.RetainedLifecycleOwner;

public final class ServiceComponent implements RetainedComponent, RetainedLifecycleOwner, GeneratedComponent {
    /**
     * Fields are declared alphabetically, so their order says nothing about the index each one
     * gets.
     */
    public final Provider accountProvider;
    public final Provider analyticsProvider;
    public final Provider authProvider;
    public final Provider cacheProvider;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider dispatcherProvider;
    public final Provider loggerProvider;
    /**
     * App module, given to every ServiceFactory below.
     */
    public final AppComponent2 module;
    public final Provider networkProvider;
    public final Provider notifierProvider;
    public final Provider schedulerProvider;
    public final ServiceComponent self = this;
    public final Provider sessionProvider;
    public final Provider storageProvider;
    public final Provider tokenProvider;

    public ServiceComponent(AppComponent2 appComponent2) {
        this.module = appComponent2;
        // DoubleCheck caches the first instance and locks, so concurrent first calls still get one
        // instance.
        this.clientProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 0, 0));
        // Index 2 is wired before index 1. SingleCheck also caches, but without DoubleCheck's
        // lock.
        this.sessionProvider = SingleCheck.provider(new ServiceFactory(appComponent2, this, 2, 0));
        this.storageProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 1, 0));
        this.networkProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 3, 0));
        this.cacheProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 4, 0));
        this.authProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 5, 0));
        this.accountProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 6, 0));
        this.tokenProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 7, 0));
        this.loggerProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 8, 0));
        this.configProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 9, 0));
        this.analyticsProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 10, 0));
        this.notifierProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 11, 0));
        this.schedulerProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 12, 0));
        this.dispatcherProvider = DoubleCheck.provider(new ServiceFactory(appComponent2, this, 13, 0));
    }

    /** The retained lifecycle is the component's first binding (ServiceFactory index 0). */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Each call returns the same cached object through DoubleCheck; the cast throws
        // ClassCastException if binding 0 yields another type.
        return (ActivityRetainedLifecycle) this.clientProvider.get();
    }
}
