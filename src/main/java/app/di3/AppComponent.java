package app.di3;

import app.launch.LaunchEntryPoint;

import builders.MapBuilder;

import collect.ImmutableMap;
import collect.Preconditions;

import dagger.hilt.internal.GeneratedComponent;

import entrypoints.ActivityEntryPoint;
import entrypoints.FlagsEntryPoint;

import inject.ClassKeyMap;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

import scopes.ActivityScopedComponent;
import scopes.ComponentFactoryEntryPoint;

import app.launch.ServiceLocator;
import ru.yandex.team.app.clean.app.AppActivity;
import app.scope.AppScope;

public final class AppComponent implements ActivityEntryPoint, FlagsEntryPoint, ActivityScopedComponent, ComponentFactoryEntryPoint, GeneratedComponent, LaunchEntryPoint {
    public final AppComponent self = this;
    public final AppComponent2 module;
    public final ServiceComponent subcomponent;
    public final Provider viewModelFactory;

    public AppComponent(AppComponent2 appComponent2, ServiceComponent serviceComponent) {
        this.module = appComponent2;
        this.subcomponent = serviceComponent;
        // SingleCheck may create the value more than once under contention, but then keeps one
        // instance.
        this.viewModelFactory = SingleCheck.provider(new com.yandex.passport.internal.flags.experiments.h_2(10, appComponent2));
    }

    /**
     * Builds a map of 22 class keys, each mapped to TRUE.
     */
    public final ClassKeyMap createFlags() {
        // The expected size passed here must match the builder capacity and the number of put
        // calls below.
        Preconditions.checkNonnegative(22, "expectedSize");
        MapBuilder builder = new MapBuilder(22);
        Boolean bool = Boolean.TRUE;
        // Keys are class-name strings; a duplicate key would add no new entry, so each appears
        // once.
        builder.put("qf.d", bool);
        builder.put("qf.i", bool);
        builder.put("ph.D", bool);
        builder.put("wg.a", bool);
        builder.put("Hf.g", bool);
        builder.put("ch.B", bool);
        builder.put("tf.d", bool);
        builder.put("rg.e", bool);
        builder.put("Vf.o", bool);
        builder.put("ag.n", bool);
        builder.put("gg.o", bool);
        builder.put("ng.d", bool);
        builder.put("rg.f", bool);
        builder.put("rg.l", bool);
        builder.put("rg.q", bool);
        builder.put("rg.v", bool);
        builder.put("rg.z", bool);
        builder.put("rg.J", bool);
        builder.put("rg.L", bool);
        builder.put("rg.O", bool);
        builder.put("rg.P", bool);
        builder.put("kg.L", bool);
        ImmutableMap map = builder.build();
        return new ClassKeyMap(map);
    }

    @Override
    public final void injectAppActivity(AppActivity activity) {
        activity.analyticsService = ServiceLocator.getPrimaryService(this.module.clientConfig);
        activity.applicationCoroutineScope = (AppScope) this.module.provider7.get();
        activity.authSessionManager = (app.coroutine.AuthSessionManager) this.module.provider2.get();
        activity.networkSecurityManager = (app.obroto.LocationProvider) this.module.provider6.get();
        activity.deferredHost = kotlin.LazyKt.lazy(() -> (ug.AnalyticsTracker) this.module.provider80.get());
    }
}
