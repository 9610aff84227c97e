package app.di3

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The view-model component as Hilt's view-model factory reads it (the generated ViewModelC's entry
 * point), over [component]: each view model's binding of ComponentProvider's table under the name
 * of its class, and the assisted factories that the screens' creation callbacks receive. The keys
 * are those of AppComponent.getViewModelKeys.
 */
class ViewModelEntries(@JvmField val component: ApplicationComponent) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        mapOf(
            "app.deeplink.SearchPresenter" to component.loginOwner,
            "app.deeplink.StartupViewModel" to component.dbOwner,
            "app.webview.WebServiceScreen" to component.tokenNotifierProvider,
            "vpn.warning.VpnWarningViewModel" to component.tokenProvider,
            "app.login.LoginViewModel" to component.authRepositoryProvider,
            "app.home.MainViewModel" to component.jobSchedulerProvider,
            "sensing.ScopedViewModel" to component.jobCreatorProvider,
            "app.debugmenu.NotificationsViewModel" to component.updateWebNotificationFactoryProvider,
            "app.search.SearchViewModel" to component.deviceAgentProvider,
            "app.services2.ServicesViewModel" to component.deviceIdProvider,
            "app.debugmenu.DeviceInfoViewModel" to component.xivaClientProvider,
            "app.debugmenu.DebugResetViewModel" to component.institutionRepositoryProvider,
            "app.debugmenu.CustomHostsViewModel" to component.xivaRepositoryProvider,
            "app.debugmenu.ExperimentsViewModel" to component.functionsFetcherProvider,
            "app.debugmenu.AppLogViewModel" to component.posServiceRepositoryProvider,
            "app.debugmenu.SettingsViewModel" to component.posServiceControllerProvider,
            "app.debugmenu.TimeZoneViewModel" to component.refsInteractorProvider,
            "app.debugmenu.AccountInfoViewModel" to component.cashierConfigFetcherProvider,
            "app.debugmenu.SettingsScreen" to component.blockUserTaskProvider,
        ) as Map<String, Provider<ViewModel>>
    )

    /** The assisted factories by model class; a factory is built when its model is asked for. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = object : AbstractMap<Class<*>, Any>() {
        private val factories: Map<Class<*>, Provider<*>> = LazyClassKeyMap.of(
            mapOf(
                "app.navigation2.ScreenEntry" to component.fiscReceiptProvider,
                "auth.webview.WebViewViewModel" to component.newsFetcherProvider,
                "app.player.PlayerViewModel" to component.redmineControllerProvider,
            )
        )

        override fun get(key: Class<*>): Any? = factories[key]?.get()

        /** Like the class-name maps it wraps, it is read by key only. */
        override val entries: Set<Map.Entry<Class<*>, Any>>
            get() = throw UnsupportedOperationException("read by key only")
    }

    /** Builds the view-model component of one view model; its bindings take no saved state. */
    class Builder(private val module: AppComponent2, private val subcomponent: ServiceComponent) : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent = ViewModelEntries(ApplicationComponent(module, subcomponent))
    }

    /** Builds the component of a Hilt view of the activity (the web views): ScreenComponent. */
    class ViewBuilder(
        private val module: AppComponent2,
        private val subcomponent: ServiceComponent,
        private val activityComponent: AppComponent,
    ) : ViewComponentBuilder {
        override fun view(view: View): ViewComponentBuilder = this
        override fun build(): ViewComponent = ScreenComponent(module, subcomponent, activityComponent)
    }
}
