package app.di

import app.launch.ModelHolder
import app.scope.AppScope
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

/**
 * The session's Koin definitions: the user source that the staff time-zone sync reads (the session
 * manager comes from the graph's module in KoinModules), the scope the analytics sink runs on
 * (DefinitionFunction case 1) and that scope as a plain CoroutineScope (ServiceDefinitions case
 * 13).
 */
val sessionModule = module {
    single { ModelHolder(get()) }
    single { DefinitionFunction(1)(this, it) as AppScope }
    single { SessionScopeDefinitions(13)(this, it) as CoroutineScope }
}
