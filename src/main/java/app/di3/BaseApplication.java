/*
 * Hilt application base that owns the component manager. On the first onCreate, it fills the
 * concrete application's two lazy startup fields from the generated component before the platform
 * onCreate runs.
 */
package app.di3;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.internal.DoubleCheck;

import ru.yandex.team.app.clean.application.YandexTeamApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import suppliers.AppComponentSupplier;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager injector = new ApplicationComponentManager(new AppComponentSupplier(this));
    public boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return this.injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Guard so that a second onCreate does not reassign the lazy fields.
        if (!this.initialized) {
            this.initialized = true;
            AppGraph graph = (AppGraph) this.injector.generatedComponent();
            // These casts assume this instance is the concrete application class and the generated
            // component is an AppComponent2; anything else throws ClassCastException.
            YandexTeamApplication application = (YandexTeamApplication) this;
            AppComponent2 appComponent2 = (AppComponent2) graph;
            // DoubleCheck.lazy defers the provider until the first get and then caches the
            // instance.
            application.appStartup = DoubleCheck.lazy(AppComponent2ProvidersKt.getAppStartupProvider(appComponent2));
            application.appInitializers = DoubleCheck.lazy(AppComponent2ProvidersKt.getAppInitializersProvider(appComponent2));
        }
        super.onCreate();
    }
}
