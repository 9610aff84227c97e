/*
 * Supplies Hilt with the application-wide component. Each get call constructs a new AppComponent2
 * from freshly created module objects. The application, wrapped in an AppContextHolder, is the
 * only value passed in from outside.
 */
package suppliers

import android.app.Application
import app.bindings.BindingContainer
import app.context.AppContextHolder
import app.di3.AppComponent2
import app.di3.BackendModule
import app.di3.ConnectivityModule
import app.di3.RequestModule
import app.home.HomeFeatures
import app.launch.ApiScope
import app.logs.ResultTransformer
import app.metrica.AppConfig
import app.navigation.NavigationState
import dagger.hilt.android.internal.managers.ComponentSupplier
import v4.AppEnvironment

/** Builds the application's singleton component (Hilt's component supplier role) with its modules. */
class AppComponentSupplier(private val application: Application) : ComponentSupplier {
    /**
     * Arguments are positional: BackendModule appears three times and RequestModule twice, each as
     * a separate instance, so the order must match AppComponent2's constructor.
     */
    override fun get(): Any = AppComponent2(
        AppConfig(),
        ApiScope(),
        AppContextHolder(application),
        RequestModule(),
        BindingContainer(),
        BackendModule(),
        NavigationState(),
        BackendModule(),
        HomeFeatures(),
        RequestModule(),
        ResultTransformer(),
        BackendModule(),
        AppEnvironment(),
        ConnectivityModule(),
    )
}
