/*
 * Hilt activity component built over the app module and the service component. It injects
 * AppActivity's fields from module providers and hands out builders for the view-model and view
 * components. It also exposes one view-model factory, built on first request from the view-model
 * key map and a fresh view-model component builder, then cached.
 */
package app.di3;

import app.launch.LaunchEntryPoint;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Map;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

import dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint;

import app.launch.ServiceLocator;
import ru.yandex.team.app.clean.app.AppActivity;
import app.scope.AppScope;

public final class AppComponent implements ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.components.ActivityComponent, ViewComponentBuilderEntryPoint, GeneratedComponent, LaunchEntryPoint {
    public final AppComponent self = this;
    /**
     * App-level module and the source of every provider read in injectAppActivity.
     */
    public final AppComponent2 module;
    public final ServiceComponent subcomponent;
    /**
     * SingleCheck wrapper: the lambda below runs only on the first get, so the key map and builder
     * it creates are made once per activity component.
     */
    public final Provider viewModelFactory;

    public AppComponent(AppComponent2 appComponent2, ServiceComponent serviceComponent) {
        this.module = appComponent2;
        this.subcomponent = serviceComponent;
        // The lambda captures this, so getViewModelKeys and getViewModelComponentBuilder run when
        // the factory is first requested, not at construction.
        this.viewModelFactory = SingleCheck.provider((Provider<DefaultViewModelFactories.InternalFactoryFactory>) () -> DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder()));
    }

    /**
     * Builds a map of 22 class keys, each mapped to TRUE: the view models that the view-model
     * component builds (the keys of HiltViewModelFactory).
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size only presizes the builder and does not limit entries; 22 matches the
        // put calls below.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(22);
        Boolean bool = Boolean.TRUE;
        builder.put("app.deeplink.SearchPresenter", bool);
        builder.put("app.deeplink.StartupViewModel", bool);
        builder.put("app.webview.WebServiceScreen", bool);
        builder.put("vpn.warning.VpnWarningViewModel", bool);
        builder.put("app.login.LoginViewModel", bool);
        builder.put("app.home.MainViewModel", bool);
        builder.put("sensing.ScopedViewModel", bool);
        builder.put("app.debugmenu.NotificationsViewModel", bool);
        builder.put("app.search.SearchViewModel", bool);
        builder.put("app.services2.ServicesViewModel", bool);
        builder.put("app.debugmenu.DeviceInfoViewModel", bool);
        builder.put("app.debugmenu.DebugResetViewModel", bool);
        builder.put("app.debugmenu.CustomHostsViewModel", bool);
        builder.put("app.debugmenu.ExperimentsViewModel", bool);
        builder.put("app.debugmenu.AppLogViewModel", bool);
        builder.put("app.debugmenu.SettingsViewModel", bool);
        builder.put("app.debugmenu.TimeZoneViewModel", bool);
        builder.put("app.debugmenu.AccountInfoViewModel", bool);
        builder.put("app.debugmenu.SettingsScreen", bool);
        builder.put("app.navigation2.ScreenEntry", bool);
        builder.put("auth.webview.WebViewViewModel", bool);
        builder.put("app.player.PlayerViewModel", bool);
        // build throws IllegalArgumentException on a duplicate key, so each name may appear only
        // once.
        ImmutableMap<String, Boolean> map = builder.build();
        // Wraps the name-keyed map so that callers query it with Class keys.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final void injectAppActivity(AppActivity activity) {
        // Not taken from a provider: the service is looked up from the client config on each
        // injection.
        activity.analyticsService = ServiceLocator.getPrimaryService(this.module.getClientConfig());
        activity.applicationCoroutineScope = (AppScope) this.module.getProvider7().get();
        activity.authSessionManager = (app.coroutine.AuthSessionManager) this.module.getProvider2().get();
        activity.networkSecurityManager = (app.obroto.LocationProvider) this.module.getProvider6().get();
        // Kotlin lazy defers the get on provider 80 until deferredHost is first read, then keeps
        // that value.
        activity.deferredHost = kotlin.LazyKt.lazy(() -> (ug.AnalyticsTracker) this.module.getProvider80().get());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The first call builds the factory through the constructor's lambda; later calls return
        // that same object.
        return (DefaultViewModelFactories.InternalFactoryFactory) this.viewModelFactory.get();
    }

    /** Builds the view-model component: ApplicationComponent, over this activity's parents. */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Unlike viewComponentBuilder, this passes only the two parents, not this activity
        // component. Each call returns a new builder.
        return new ViewModelEntries.Builder(this.module, this.subcomponent);
    }

    /** Builds the component of the activity's Hilt views (the web views): ScreenComponent. */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewModelEntries.ViewBuilder(this.module, this.subcomponent, this);
    }
}
