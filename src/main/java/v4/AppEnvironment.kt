package v4

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * The DI graph's way into Koin (a module of AppComponent2): the running Koin, started by the
 * application's start task, and its root scope, where the services that Koin defines are looked up.
 */
class AppEnvironment {
    val koin: Koin get() = GlobalContext.get()
    @OptIn(KoinInternalApi::class)
    val rootScope: Scope get() = koin.scopeRegistry.rootScope
}
