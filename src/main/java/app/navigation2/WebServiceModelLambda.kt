package app.navigation2

import app.di3.analyticsReporterProvider
import app.di3.applicationContextModule
import app.di3.authSessionProvider
import app.di3.coreModule
import app.di3.deeplinkManagerProvider
import app.di3.errorReporterProvider
import app.di3.errorTrackerProvider
import app.di3.histogramsManagerProvider
import app.di3.languageResolverProvider
import app.di3.preferenceRepositoryProvider
import app.di3.routerProvider
import app.di3.serviceCatalogProvider
import app.di3.syncRepositoryProvider
import app.di3.timezoneManagerProvider
import app.di3.toastManagerProvider
import app.di3.userRepositoryProvider
import app.di3.ApplicationComponent
import app.di3.AppComponent2
import app.di3.httpClientProvider
import app.gap.model.WebViewViewModelFactoryImpl
import app.launch.ServiceLocator
import app.navigation.Navigator
import auth.webview.WebViewViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Kind 0 of the merged DispatchingLambda kept apart (the rest of that class waits on other parts):
 * SlugScreen's creation callback, which builds the web-service page's model from the graphs of
 * the assisted factory [arg] for the screen [target].
 */
class WebServiceModelLambda(
    val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return run {
            val graphs = (arg as WebViewViewModelFactoryImpl).graphs
            // Navigator.current must already be set when this runs; a null value throws here
            // before any view model is built.
            val navigator = Navigator.current!!
            val appGraph = graphs.appGraph
            val authSession = appGraph.authSessionProvider.get()
            val deeplinkManager = appGraph.deeplinkManagerProvider.get()
            val orderedEntries = appGraph.orderedEntriesProvider.get()
            val coreModule = appGraph.coreModule
            val configRepository = ServiceLocator.getQuaternaryService(coreModule)
            val analyticsReporter = appGraph.analyticsReporterProvider.get()
            val viewModelGraph = graphs.viewModelGraph
            val connectivityChecker = viewModelGraph.connectivityCheckerProvider.get()
            val context = appGraph.applicationContextModule.context
            // Called with the application context before the remaining providers are read, as
            // in kind 17.
            Preconditions.checkNotNullFromProvides(context)
            val serviceCatalog = appGraph.serviceCatalogProvider.get()
            val errorReporter = appGraph.errorReporterProvider.get()
            val dispatcherFactory = viewModelGraph.dispatcherFactoryProvider.get()
            val callbacks = viewModelGraph.webServiceCallbacksProvider.get()
            val retainedGraph = graphs.retainedGraph
            val syncRepository = retainedGraph.syncRepositoryProvider.get()
            val preferenceRepository = retainedGraph.preferenceRepositoryProvider.get()
            val timezoneManager = appGraph.timezoneManagerProvider.get()
            val router = appGraph.routerProvider.get()
            val apiClient = appGraph.apiClientProvider.get()
            val downloadsRepository = viewModelGraph.downloadsRepositoryProvider.get()
            val toastManager = appGraph.toastManagerProvider.get()
            val userRepository = retainedGraph.userRepositoryProvider.get()
            val dispatchers = viewModelGraph.dispatchersProvider.get()
            val histogramsManager = appGraph.histogramsManagerProvider.get()
            val languageResolver = appGraph.languageResolverProvider.get()
            val errorTracker = appGraph.errorTrackerProvider.get()
            val timeProvider = ServiceLocator.getQuinaryService(coreModule)
            // The screen that created this callback is passed as the last constructor
            // argument.
            val screen = target as SlugScreen
            WebViewViewModel(
                navigator, authSession, deeplinkManager, orderedEntries, configRepository,
                analyticsReporter, connectivityChecker, context, serviceCatalog, errorReporter,
                dispatcherFactory, callbacks, syncRepository, preferenceRepository, timezoneManager,
                router, apiClient, downloadsRepository, toastManager, userRepository, dispatchers,
                histogramsManager, languageResolver, errorTracker, timeProvider, screen
            )
        }
    }
}

// The names this callback reads, joined to the providers that build each type: the view-model
// graph's table (ComponentProvider: 8 the connectivity checker, 10 the dispatcher provider, 4 the
// downloads repository), the retained graph that it sits on (ServiceFactory group 0: 5 full-screen
// video, 9 the sign-in screens), and the singleton graph's (SwitchProvider: 83 the web services'
// versions, 74 the HTTP client).
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.typed(): Provider<T> = this as Provider<T>

private val ApplicationComponent.connectivityCheckerProvider get() = prefsProvider.typed<app.obroto.ConnectivityChecker>()
private val ApplicationComponent.dispatcherFactoryProvider get() = cryptoProvider.typed<eg.DispatcherProvider>()
private val ApplicationComponent.downloadsRepositoryProvider get() = gsonProvider.typed<app.icons.DownloadsRepository>()
private val ApplicationComponent.webServiceCallbacksProvider get() = component.authProvider.typed<app.share.ConfigRepository>()
private val ApplicationComponent.dispatchersProvider get() = component.configProvider.typed<app.share.LoggerRepository>()
private val AppComponent2.orderedEntriesProvider get() = provider83.typed<app.icons.OrderedEntries>()
private val AppComponent2.apiClientProvider get() = httpClientProvider
