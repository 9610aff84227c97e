/*
 * Builds dependencies for child components by number. get picks a group by module and a dependency
 * by index, then builds and returns that dependency as Any. Group 0 builds service-level objects
 * from the parent AppComponent2, the ServiceComponent source, ServiceLocator services and Koin.
 * The other group builds event data classes for a FeatureComponent source. Nothing is cached here,
 * so each get makes a new object.
 */
package app.di3

import app.bindings.BindingContainer
import app.calendar.resources.AuthTokenChecker as CalendarResourcesRepository
import app.calendar.resources.CalendarRepository as CalendarWebClient
import app.calendar.web.CacheDelegate
import dagger.hilt.internal.GeneratedComponent as ComponentBase
import io.ktor.client.HttpClient as ConsentRepository
import app.coroutine.AuthSessionManager
import org.koin.core.scope.Scope
import javax.inject.Provider
import app.launch.ServiceLocator
import app.fetch.IxbedorRepository as ServiceHelper
import app.navigation.EventBus
import app.obroto.LocationProvider
import org.koin.core.registry.ScopeRegistry
import app.share.AuthRepository
import app.share.CacheRepository
import app.share.ConfigRepository
import app.share.FileRepository
import app.share.LoggerRepository
import app.share.PreferenceRepository
import app.share.SyncRepository
import app.share.UserRepository
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl as StubService
import app.fetch.IxbedorRemoteDataSource as IxbedorDataSource
import app.webview.WalletRepository
import v4.AppEnvironment

/**
 * source must be the type the chosen case casts it to. That is ServiceComponent for module 0,
 * index 1, and FeatureComponent for any other module with index 0. A mismatch throws
 * ClassCastException only when get runs.
 */
class ServiceFactory(
    val component: AppComponent2,
    val source: ComponentBase,
    val index: Int,
    val module: Int
) : Provider<Any?> {

    // module selects the group of dependencies, index the dependency inside it
    override fun get(): Any? = when (module) {
        // Only module 0 goes to provider. Any other value, for example 1 or -1, goes to swicher.
        0 -> provider(index)
        else -> swicher(index)
    }

    /**
     * Only indices 0 and 1 exist, and any other index throws AssertionError carrying that index.
     * Case 0 depends on what eventsFeatureProvider returns being an IxbedorDataSource, the type
     * that case 1 builds.
     */
    private fun swicher(index: Int): Any = when (index) {
        0 -> {
            val source = source as FeatureComponent
            val get = source.eventsFeatureProvider.get() as IxbedorDataSource
            val primaryService = ServiceLocator.getPrimaryService(component.clientConfig)
            ServiceHelper(get, primaryService)
        }

        1 -> {
            val tertiaryService = ServiceLocator.getTertiaryService(component.clientConfig)
            val quaternaryService = ServiceLocator.getQuaternaryService(component.clientConfig)
            IxbedorDataSource(tertiaryService, quaternaryService)
        }

        else -> throw AssertionError(index)
    }

    /**
     * Indices 3 to 13 need no arguments and return a new default-constructed object. Any index
     * below 0 or above 13 throws AssertionError carrying that index.
     */
    private fun provider(index: Int): Any = when (index) {
        0 -> StubService()

        1 -> {
            val source = source as ServiceComponent
            val get = source.sessionProvider.get() as CalendarResourcesRepository
            // provider2 is DoubleCheck-wrapped in the parent, so every client built here shares
            // one AuthSessionManager.
            val get2 = component.provider2.get() as AuthSessionManager
            val primaryService = ServiceLocator.getPrimaryService(component.clientConfig)
            CalendarWebClient(get, get2, primaryService)
        }

        2 -> {
            val quaternaryService = ServiceLocator.getQuaternaryService(component.clientConfig)
            // The root scope of the running Koin (the environment's).
            val scopeHolder: AppEnvironment = component.clientConfig
            val rootScope = scopeHolder
            // Koin's get, called with no qualifier and no parameters, throws if the root scope has
            // no HttpClient definition.
            val any = rootScope.rootScope.get<ConsentRepository>(
                ConsentRepository::class,
                null,
                null
            )
            val get2 = component.provider2.get() as AuthSessionManager
            // provider6 is DoubleCheck-wrapped as well, so each repository built here shares one
            // LocationProvider.
            val get3 = component.provider6.get() as LocationProvider
            CalendarResourcesRepository(quaternaryService, any, get2, get3)
        }

        3 -> CacheDelegate()
        4 -> EventBus()
        5 -> ConfigRepository()
        6 -> AuthRepository()
        7 -> CacheRepository()
        8 -> SyncRepository()
        9 -> LoggerRepository()
        10 -> UserRepository()
        11 -> PreferenceRepository()
        12 -> FileRepository()
        13 -> WalletRepository()

        else -> throw AssertionError(index)
    }
}
