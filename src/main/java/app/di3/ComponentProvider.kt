/*
 * Builds dependency objects on demand. get() switches on the fixed index, and each case gathers
 * its inputs from the three components or from ServiceLocator lookups on the environment, then
 * constructs the object. Most cases construct a new object on every call; any sharing comes from
 * the providers they read. Many cases read Navigator.instance with !!, so they throw
 * NullPointerException unless that field is set before get() runs. The private extensions at the
 * end give component fields the names the cases use, and an index with no case throws
 * AssertionError.
 */
package app.di3

import android.app.DownloadManager
import app.context.AppContextHolder
import v4.AppEnvironment
import app.home.MainViewModel
import io.appmetrica.analytics.AppMetricaYandex
import javax.inject.Provider as g_2
import app.launch.ServiceLocator as CommonModule
import dagger.internal.Preconditions as A_2
import app.webview.WebServiceScreen as DeletableAccountData
import app.debugmenu.AccountInfoViewModel
import app.debugmenu.SettingsViewModel as EmitChallengeEventContinuation
import app.debugmenu.SettingsScreen
import app.debugmenu.TimeZoneViewModel
import ru.yandex.team.app.clean.beacons.JvmNativePositioningLibrary

/**
 * The components are read only inside get(). The index is fixed at construction, so each instance
 * always yields the same kind of object.
 */
class ComponentProvider(
    @JvmField val appComponent: AppComponent2,
    @JvmField val featureComponent: ServiceComponent,
    @JvmField val sessionComponent: ApplicationComponent,
    @JvmField val index: Int,
) : g_2<Any> {
    /**
     * The result is typed Any, so callers cast it to whatever the chosen case builds; for example,
     * index 3 yields a StorageHolder and index 10 a DispatcherProvider.
     */
    override fun get(): Any = when (index) {
        0 -> {
            val accountRepository = featureComponent.accountRepositoryProvider.get()
            // DoubleCheck.lazy wraps the provider without calling it. The LinkHandler list is
            // fetched on the first Lazy.get(), and that one result is returned on later calls.
            val searchContext = dagger.internal.DoubleCheck.lazy(appComponent.searchContextProvider)
            // This manager is read through the session component's own AppComponent2 (its module
            // field), whereas the one two lines below comes from this provider's appComponent.
            // Both reach an authSessionManagerProvider, but by different paths.
            val authSessionManager = sessionComponent.appComponent.authSessionManagerProvider.get()
            // AuthLinkHandler and DeepLinkHandler are constructed here rather than taken from
            // providers, so each Navigator built by this case gets its own pair.
            val sessionTracker = app.navigation3.AuthLinkHandler(authSessionManager)
            val searchFilter = app.navigation3.DeepLinkHandler(0)
            // Local names often differ from the provider they read: serviceCatalog here comes from
            // histogramsManagerProvider, and elsewhere languageResolver comes from
            // serviceCatalogProvider. Trace a dependency by the provider, not the variable name.
            val serviceCatalog = appComponent.histogramsManagerProvider.get()
            val sharedAuthSessionManager = appComponent.authSessionManagerProvider.get()
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val databaseHelper = appComponent.databaseHelperProvider.get()
            val networkStateMonitor = appComponent.networkStateMonitorProvider.get()
            // The arguments are positional, so their order must stay matched to the Navigator
            // constructor.
            app.navigation.Navigator(
                accountRepository,
                searchContext,
                sessionTracker,
                searchFilter,
                serviceCatalog,
                sharedAuthSessionManager,
                deeplinkManager,
                databaseHelper,
                networkStateMonitor,
            )
        }

        1 -> {
            val context = appComponent.applicationContextModule.applicationContext
            // checkNotNullFromProvides throws NullPointerException if the holder's context is
            // null, so a missing context fails here rather than inside the object being built.
            A_2.checkNotNullFromProvides(context)
            val accountRepository = featureComponent.accountRepositoryProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val sensorRepository = featureComponent.sensorRepositoryProvider.get()
            val featureConfig = featureComponent.featureConfigProvider.get()
            val pushSettings = featureComponent.pushSettingsProvider.get()
            val alarmScheduler = featureComponent.alarmSchedulerProvider.get()
            val presenceRepository = featureComponent.presenceRepositoryProvider.get()
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val koinModule = appComponent.koinModule
            // The serializer and reporter come from ServiceLocator lookups on the environment (see
            // the extensions at the end), not from component providers.
            val jsonSerializer = CommonModule.provideJsonSerializer(koinModule)
            val analyticsReporter = CommonModule.provideAnalyticsReporter(koinModule)
            val launchMonitor = featureComponent.launchMonitorProvider.get()
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            // This provider is typed as OnboardingImageRepository, the class case 2 builds.
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val serviceCatalog = appComponent.histogramsManagerProvider.get()
            val downloadsRepository = sessionComponent.downloadsRepositoryProvider.get()
            val backgroundTasks = featureComponent.backgroundTasksProvider.get()
            val analyticsTracker = appComponent.analyticsTrackerProvider.get()
            val syncSettings = featureComponent.syncSettingsProvider.get()
            // All nineteen arguments are positional. Two inputs of the same type swapped here
            // would still compile, so keep the order in step with the StartupViewModel
            // constructor.
            app.deeplink.StartupViewModel(
                context,
                accountRepository,
                configRepository,
                sensorRepository,
                featureConfig,
                pushSettings,
                alarmScheduler,
                presenceRepository,
                deeplinkManager,
                jsonSerializer,
                analyticsReporter,
                launchMonitor,
                authSessionManager,
                onboardingImageRepository,
                serviceCatalog,
                downloadsRepository,
                backgroundTasks,
                analyticsTracker,
                syncSettings,
            )
        }

        2 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            // The storage holder comes from the session component, typed as StorageHolder, the
            // class case 3 builds from the storage transport.
            val storageHolder = sessionComponent.storageHolderProvider.get()
            val storageCache = appComponent.storageCacheProvider.get()
            val notificationChannelsManager = appComponent.notificationChannelsManagerProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            // featureRepository is read from appComponent while storageHolder comes from
            // sessionComponent. Each input has one fixed component, listed in the extension block
            // at the end.
            val featureRepository = appComponent.featureRepositoryProvider.get()
            app.onboarding.OnboardingImageRepository(
                context,
                storageHolder,
                storageCache,
                notificationChannelsManager,
                analyticsReporter,
                featureRepository,
            )
        }

        3 -> {
            // storageTransportProvider is appComponent's preferenceStoreProvider under another
            // name.
            val transport = appComponent.storageTransportProvider.get()
            app.coroutines.StorageHolder(transport)
        }

        4 -> {
            // The network and local sources are session providers typed as the classes cases 5 and
            // 6 build. downloadsDao is appComponent's provider79 cast to ItemHolder.
            val networkDataSource = sessionComponent.downloadsNetworkDataSourceProvider.get()
            val downloadsDao = appComponent.downloadsDaoProvider.get()
            val localDataSource = sessionComponent.localDownloadsDataSourceProvider.get()
            app.icons.DownloadsRepository(networkDataSource, downloadsDao, localDataSource)
        }

        5 -> {
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            // "download" is the value of Context.DOWNLOAD_SERVICE. If the lookup returns null, the
            // non-null cast on the next line throws instead of passing null on.
            val systemService = context.getSystemService("download")
            val manager = systemService as DownloadManager
            app.icons.DownloadsNetworkDataSource(authSessionManager, manager)
        }

        6 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            app.icons.LocalDownloadsDataSource(context)
        }

        7 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            // The !! throws NullPointerException when no Navigator instance is set, aborting the
            // case after the lookups above it have already run.
            val navigator = app.navigation.Navigator.instance!!
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val accountDeletionApi = featureComponent.accountDeletionApiProvider.get()
            // connectivityChecker is typed as the class case 8 builds, and reporter below as the
            // value case 9 returns.
            val connectivityChecker = sessionComponent.connectivityCheckerProvider.get()
            val koinModule = appComponent.koinModule
            // resolved from the root scope of the module's component
            val rootScope = koinModule.rootScope
            // Koin resolves ProfileRepository from the root scope with no qualifier and no
            // parameters. It throws if no such definition is registered, so this case needs that
            // Koin module loaded first.
            val profileBinding = rootScope.get<profile.ProfileRepository>(profile.ProfileRepository::class, null, null)
            val preferenceStore = appComponent.countryRepositoryProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(koinModule)
            val languageResolver = appComponent.serviceCatalogProvider.get()
            val reporter = sessionComponent.mviEventsReporterProvider.get()
            val downloadsRepository = sessionComponent.downloadsRepositoryProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val backgroundTasks = featureComponent.backgroundTasksProvider.get()
            // dispatcherProvider is the session provider typed as DispatcherProvider, the class
            // case 10 builds.
            val dispatcherProvider = sessionComponent.dispatcherProviderProvider.get()
            val serviceCatalog = appComponent.histogramsManagerProvider.get()
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            val errorReporter = appComponent.errorReporterProvider.get()
            val timeProvider = CommonModule.provideTimeProvider(koinModule)
            val historyRecorder = appComponent.historyRecorderProvider.get()
            // Built through the import alias DeletableAccountData; all twenty arguments are
            // positional and must follow that constructor's order.
            DeletableAccountData(
                context,
                authSessionManager,
                navigator,
                deeplinkManager,
                accountDeletionApi,
                connectivityChecker,
                profileBinding,
                preferenceStore,
                analyticsReporter,
                languageResolver,
                reporter,
                downloadsRepository,
                configRepository,
                backgroundTasks,
                dispatcherProvider,
                serviceCatalog,
                sharedPrefs,
                errorReporter,
                timeProvider,
                historyRecorder,
            )
        }

        8 -> {
            // The connectivity manager comes from a static accessor on AppComponent2 that takes
            // the component, not from a provider field.
            val manager = AppComponent2.getConnectivityManager(appComponent)
            app.obroto.ConnectivityChecker(manager)
        }

        9 -> {
            val metricaModule = appComponent.metricaModule
            // This case returns the reporter from the static AppMetrica accessor instead of
            // constructing one, so repeated calls yield whatever that accessor hands back.
            AppMetricaYandex.getMviEventsReporter()
        }

        // This case needs no inputs, so a new DispatcherProvider is built on every call.
        10 -> eg.DispatcherProvider()

        11 -> {
            // The two ServiceLocator lookups run again on every call with the same environment;
            // case 11 never caches their results.
            val timeProvider = CommonModule.provideTimeProvider(appComponent.koinModule)
            val networkStateMonitor = appComponent.networkStateMonitorProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            vpn.warning.VpnWarningViewModel(timeProvider, networkStateMonitor, analyticsReporter)
        }

        12 -> {
            val coreModule = appComponent.coreModule
            val navigator = app.navigation.Navigator.instance!!
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val presenceRepository = featureComponent.presenceRepositoryProvider.get()
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            app.login.LoginViewModel(navigator, authSessionManager, analyticsReporter, presenceRepository, sharedPrefs)
        }

        13 -> {
            val companion = MainViewModel.Companion
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            val navigator = app.navigation.Navigator.instance!!
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            // Both onboarding loaders are typed as the classes cases 14 and 16 build. Each of
            // those takes the onboarding image repository and the onboarding formatter.
            val firstOnboardingLoader = sessionComponent.firstOnboardingLoaderProvider.get()
            val onboardingListLoader = sessionComponent.onboardingListLoaderProvider.get()
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            // updateInfoSource is provider83 cast to OrderedEntries, and updateChecker is the
            // feature component's networkProvider cast to CacheDelegate. Go by these types, not
            // the local names.
            val updateInfoSource = appComponent.updateInfoSourceProvider.get()
            val updateChecker = featureComponent.updateCheckerProvider.get()
            val widgetDataMapper = sessionComponent.widgetDataMapperProvider.get()
            val featureConfig = featureComponent.featureConfigProvider.get()
            val pushSettings = featureComponent.pushSettingsProvider.get()
            val analyticsTracker = appComponent.analyticsTrackerProvider.get()
            val alarmScheduler = featureComponent.alarmSchedulerProvider.get()
            val syncSettings = featureComponent.syncSettingsProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            // cpuArchitectureDetector is provider84 cast to ExperimentRepository.
            val cpuArchitectureDetector = appComponent.cpuArchitectureDetectorProvider.get()
            val errorReporter = appComponent.errorReporterProvider.get()
            val notificationChannelsManager = appComponent.notificationChannelsManagerProvider.get()
            // memberLocator is provider87 cast to CalendarLayersRepository; case 21 reads the same
            // provider.
            val memberLocator = appComponent.memberLocatorProvider.get()
            val contextHolder = sessionComponent.contextHolderProvider.get()
            val timeZoneSource = appComponent.timeZoneSourceProvider.get()
            val profileFeature = sessionComponent.profileFeatureProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val searchHistoryRepository = appComponent.searchHistoryRepositoryProvider.get()
            // All twenty-five arguments are positional, so the order must stay matched to
            // MainViewModel's constructor.
            MainViewModel(
                context,
                navigator,
                deeplinkManager,
                onboardingImageRepository,
                firstOnboardingLoader,
                onboardingListLoader,
                authSessionManager,
                updateInfoSource,
                updateChecker,
                widgetDataMapper,
                featureConfig,
                pushSettings,
                analyticsTracker,
                alarmScheduler,
                syncSettings,
                analyticsReporter,
                cpuArchitectureDetector,
                errorReporter,
                notificationChannelsManager,
                memberLocator,
                contextHolder,
                timeZoneSource,
                profileFeature,
                configRepository,
                searchHistoryRepository,
            )
        }

        14 -> {
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val onboardingFormatter = sessionComponent.onboardingFormatterProvider.get()
            // Cases 14 and 16 receive the same two inputs from the same providers and differ only
            // in the class they build.
            app.coroutines2.FirstOnboardingLoader(onboardingImageRepository, onboardingFormatter)
        }

        15 -> {
            val companion = app.coroutines2.OnboardingFormatter.Companion
            val jsonSerializer = CommonModule.provideJsonSerializer(appComponent.koinModule)
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            app.coroutines2.OnboardingFormatter(jsonSerializer, analyticsReporter)
        }

        16 -> {
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val onboardingFormatter = sessionComponent.onboardingFormatterProvider.get()
            app.coroutines2.OnboardingListLoader(onboardingImageRepository, onboardingFormatter)
        }

        17 -> {
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            app.widgets.theme.WidgetDataMapper(sharedPrefs)
        }

        18 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            app.locale.ContextHolder(context)
        }

        // This case needs no dependencies, so a fresh ProfileFeature is built per call.
        19 -> app.home.ProfileFeature()

        20 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            val httpClient = ranging.RangingClient(context, 4)
            A_2.checkNotNullFromProvides(context)
            val sensorHolder = sensing.SensorHolder(context)
            val appScope = appComponent.appScopeProvider.get()
            val positioningLibrary = JvmNativePositioningLibrary()
            // System.loadLibrary loads libandroid_positioning_client_bridge.so and throws
            // UnsatisfiedLinkError if it is missing. Loading an already loaded library again does
            // nothing, so repeated get() calls do not reload it. The load runs before
            // BeaconTracker is constructed.
            System.loadLibrary("android_positioning_client_bridge")
            val regions = app.positioning.RegionTable.regions
            // sensorHolder fills two constructor parameters, so one SensorHolder serves both
            // roles. regions is the static table read from RegionTable.
            val beaconTracker = app.positioning.BeaconTracker(httpClient, sensorHolder, sensorHolder, positioningLibrary, appScope, regions)
            // The tracker is wrapped in ScopedViewModel, and that wrapper is what index 20 yields.
            sensing.ScopedViewModel(beaconTracker)
        }

        21 -> {
            val notificationChannelsManager = appComponent.notificationChannelsManagerProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val languageResolver = appComponent.serviceCatalogProvider.get()
            val servicesRepository = appComponent.serviceFormatterProvider.get()
            val memberLocator = appComponent.memberLocatorProvider.get()
            val timeProvider = CommonModule.provideTimeProvider(appComponent.koinModule)
            app.debugmenu.NotificationsViewModel(
                notificationChannelsManager,
                navigator,
                languageResolver,
                servicesRepository,
                memberLocator,
                timeProvider,
            )
        }

        22 -> {
            val companion = app.search.SearchViewModel.Companion
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            // documentRepository is typed as the class case 23 builds, which itself takes the
            // DocumentCache from case 24.
            val documentRepository = sessionComponent.documentRepositoryProvider.get()
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val koinModule = appComponent.koinModule
            val analyticsReporter = CommonModule.provideAnalyticsReporter(koinModule)
            val searchResultsMapper = sessionComponent.searchResultsMapperProvider.get()
            // provideUrlBuilder maps to getQuaternaryService on the same environment as the
            // reporter above it.
            val urlBuilder = CommonModule.provideUrlBuilder(koinModule)
            val serviceCatalog = appComponent.histogramsManagerProvider.get()
            val searchHistoryStore = appComponent.searchHistoryStoreProvider.get()
            // These two session holders are typed as the classes cases 27 and 28 build, both from
            // the context and the auth session manager.
            val authContextHolder = sessionComponent.authContextHolderProvider.get()
            val contextAuthPair = sessionComponent.contextAuthPairProvider.get()
            val searchHistoryRepository = appComponent.searchHistoryRepositoryProvider.get()
            app.search.SearchViewModel(
                deeplinkManager,
                documentRepository,
                authSessionManager,
                analyticsReporter,
                searchResultsMapper,
                urlBuilder,
                serviceCatalog,
                searchHistoryStore,
                authContextHolder,
                contextAuthPair,
                searchHistoryRepository,
            )
        }

        23 -> {
            // documentCache is the session provider typed as DocumentCache, the class case 24
            // builds.
            val documentCache = sessionComponent.documentCacheProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            app.documents.DocumentRepository(documentCache, analyticsReporter)
        }

        24 -> {
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            val koinModule = appComponent.koinModule
            val urlBuilder = CommonModule.provideUrlBuilder(koinModule)
            // provideApiRepository maps to getTertiaryService on the component's environment.
            val apiRepository = CommonModule.provideApiRepository(koinModule)
            // resolved from the root scope of the module's component
            val rootScope = koinModule.rootScope
            // Koin resolves the Ktor HttpClient from the root scope with no qualifier. It becomes
            // DocumentCache's fourth argument under the local name consentRepository.
            val consentRepository = rootScope.get<io.ktor.client.HttpClient>(io.ktor.client.HttpClient::class, null, null)
            app.documents.DocumentCache(sharedPrefs, urlBuilder, apiRepository, consentRepository)
        }

        25 -> {
            val documentRepository = sessionComponent.documentRepositoryProvider.get()
            // The inputs are typed as the classes cases 23 and 26 build: DocumentRepository and
            // DateFormatHolder.
            val dateFormatHolder = sessionComponent.dateFormatHolderProvider.get()
            app.contacts.SearchResultsMapper(documentRepository, dateFormatHolder)
        }

        26 -> {
            val companion = app.contacts.DateFormatHolder.Companion
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            app.contacts.DateFormatHolder(sharedPrefs)
        }

        27 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            app.search.AuthContextHolder(context, authSessionManager)
        }

        28 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            // This case takes the same inputs as case 27; only the class built differs.
            app.search.ContextAuthPair(context, authSessionManager)
        }

        29 -> {
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val languageResolver = appComponent.serviceCatalogProvider.get()
            val servicesRepository = appComponent.serviceFormatterProvider.get()
            val serviceCatalog = appComponent.histogramsManagerProvider.get()
            app.services2.ServicesViewModel(deeplinkManager, analyticsReporter, languageResolver, servicesRepository, serviceCatalog)
        }

        30 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            // deviceInfoSourceProvider is appComponent's appMetricaRepositoryProvider under
            // another name.
            val deviceInfoSource = appComponent.deviceInfoSourceProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val configRepository = appComponent.configRepositoryProvider.get()
            app.debugmenu.DeviceInfoViewModel(context, deviceInfoSource, navigator, configRepository)
        }

        31 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            // resolved from the root scope of the module's component
            val rootScope = appComponent.koinModule.rootScope
            // This is the same Koin root-scope lookup as case 7, so this case also fails when no
            // ProfileRepository definition exists.
            val profileBinding = rootScope.get<profile.ProfileRepository>(profile.ProfileRepository::class, null, null)
            val featureRepository = appComponent.featureRepositoryProvider.get()
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            // The cookie manager, web storage and package info all come from appComponent. Web
            // storage and package info are raw providers cast through typed().
            val manager = appComponent.cookieManagerProvider.get()
            val storage = appComponent.webStorageProvider.get()
            val info = appComponent.packageInfoProvider.get()
            app.debugmenu.DebugResetViewModel(
                context,
                profileBinding,
                featureRepository,
                onboardingImageRepository,
                configRepository,
                navigator,
                manager,
                storage,
                info,
            )
        }

        32 -> {
            val languageResolver = appComponent.serviceCatalogProvider.get()
            val customHostsRepository = appComponent.customHostsRepositoryProvider.get()
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            app.debugmenu.CustomHostsViewModel(languageResolver, customHostsRepository, sharedPrefs, navigator)
        }

        33 -> {
            val experimentsRepository = appComponent.experimentsRepositoryProvider.get()
            val languageResolver = appComponent.serviceCatalogProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val servicesRepository = appComponent.serviceFormatterProvider.get()
            app.debugmenu.ExperimentsViewModel(experimentsRepository, languageResolver, navigator, servicesRepository)
        }

        34 -> {
            val coreModule = appComponent.coreModule
            val navigator = app.navigation.Navigator.instance!!
            // networkModule and contactRouter are typed as what cases 35 and 36 build:
            // NetworkModule and LogItemFormatter.
            val networkModule = sessionComponent.networkModuleProvider.get()
            val contactRouter = sessionComponent.contactRouterProvider.get()
            // DisabledLogsRepository, built in case 37, in turn reads the disk source built in
            // case 38.
            val disabledLogsRepository = sessionComponent.disabledLogsRepositoryProvider.get()
            app.debugmenu.AppLogViewModel(navigator, networkModule, contactRouter, disabledLogsRepository)
        }

        35 -> {
            // httpClientFactoryProvider is appComponent's httpCacheProvider under another name.
            val httpClientFactory = appComponent.httpClientFactoryProvider.get()
            app.metrica.NetworkModule(httpClientFactory)
        }

        // This case needs no inputs, so a fresh LogItemFormatter is built per call.
        36 -> app.debugmenu.LogItemFormatter()

        37 -> {
            val diskDataSource = sessionComponent.disabledLogsDiskDataSourceProvider.get()
            app.debug.settings.DisabledLogsRepository(diskDataSource)
        }

        38 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            app.debug.settings.DisabledLogsDiskDataSource(context)
        }

        39 -> {
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val navigator = app.navigation.Navigator.instance!!
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val experimentsRepository = appComponent.experimentsRepositoryProvider.get()
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val networkStateMonitor = appComponent.networkStateMonitorProvider.get()
            // Built through the import alias EmitChallengeEventContinuation with six positional
            // arguments.
            EmitChallengeEventContinuation(
                analyticsReporter,
                navigator,
                authSessionManager,
                experimentsRepository,
                deeplinkManager,
                networkStateMonitor,
            )
        }

        40 -> {
            val timeZoneSource = appComponent.timeZoneSourceProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            TimeZoneViewModel(timeZoneSource, navigator, analyticsReporter)
        }

        41 -> {
            val coreModule = appComponent.coreModule
            val navigator = app.navigation.Navigator.instance!!
            val context = appComponent.applicationContextModule.applicationContext
            A_2.checkNotNullFromProvides(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val pushController = appComponent.pushControllerProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            // Navigator comes before context here, unlike the cases that pass context first; the
            // order follows AccountInfoViewModel's constructor.
            AccountInfoViewModel(navigator, context, authSessionManager, pushController, configRepository)
        }

        42 -> {
            val coreModule = appComponent.coreModule
            val navigator = app.navigation.Navigator.instance!!
            // The screen is built for Routes.ROOT.
            val route = listitems.Routes.ROOT
            SettingsScreen(navigator, route, "")
        }

        // This passes the provider itself, so the factory reaches the same three components
        // through its public fields.
        43 -> RequestFactory(this)

        // Graphs takes the components in the order app, session, feature, while this class holds
        // them as app, feature, session. Swapping the last two would hand each slot the other
        // component.
        44 -> app.gap.model.WebViewViewModelFactoryImpl(app.gap.model.WebViewViewModelFactoryImpl.Graphs(appComponent, sessionComponent, featureComponent))

        // Like case 43, this hands the provider itself to the object it builds.
        45 -> BindingCoroutine(this)

        46 -> {
            val jsonSerializer = CommonModule.provideJsonSerializer(appComponent.koinModule)
            // The factory's only input is the JSON serializer from ServiceLocator.
            eg.DispatcherFactory(jsonSerializer)
        }

        // This is the last handled index; any other index throws AssertionError carrying the index
        // value.
        47 -> app.navigation2.VisibilityMapper()

        else -> throw AssertionError(index)
    }
}

// The names the cases read, joined to the fields that hold each binding. This decompile named the
// bindings after other types: on ServiceComponent and ApplicationComponent each name is the field
// built with the index of the case (ServiceFactory's / this table's) that makes the type the
// consumer takes; on AppComponent2 it is the SwitchProvider case of that type.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.typed(): javax.inject.Provider<T> = this as javax.inject.Provider<T>

/**
 * Every case that needs a context reads it through this property and then null-checks it with
 * checkNotNullFromProvides.
 */
private val AppContextHolder.applicationContext: android.content.Context get() = context
/**
 * The component's clientConfig is the environment passed to every ServiceLocator lookup and used
 * for Koin's root scope.
 */
private val AppComponent2.koinModule: AppEnvironment get() = clientConfig
private val AppComponent2.metricaModule: app.metrica.AppConfig get() = settingsSource
/**
 * Plain renames keep the field's declared type; only fields that need a type go through typed().
 */
private val AppComponent2.configRepositoryProvider get() = toastManagerProvider
/**
 * typed() checks only that the value is a Provider; the type argument is erased. A mismatch
 * therefore appears later as ClassCastException where the result is used. For example, if
 * provider80 held something other than an AnalyticsTracker provider, cases 1 and 13 would fail
 * after get() returned, not here.
 */
private val AppComponent2.analyticsTrackerProvider get() = provider80.typed<ug.AnalyticsTracker>()
private val AppComponent2.networkStateMonitorProvider get() = locationProviderProvider
private val AppComponent2.sharedPrefsProvider get() = languageResolverProvider
private val AppComponent2.memberLocatorProvider get() = provider87.typed<coroutine.CalendarLayersRepository>()
private val AppComponent2.timeZoneSourceProvider get() = timezoneRepositoryProvider
private val AppComponent2.cpuArchitectureDetectorProvider get() = provider84.typed<app.quarirel.ExperimentRepository>()
private val AppComponent2.searchHistoryRepositoryProvider get() = provider89.typed<app.search.SharedEventHolder>()
private val AppComponent2.searchHistoryStoreProvider get() = provider90.typed<app.contacts.ExperimentsHolder>()
private val AppComponent2.downloadsDaoProvider get() = provider79.typed<app.icons.ItemHolder>()
private val AppComponent2.httpClientFactoryProvider get() = httpCacheProvider
private val AppComponent2.webStorageProvider get() = provider91.typed<android.webkit.WebStorage>()
private val AppComponent2.deviceInfoSourceProvider get() = appMetricaRepositoryProvider
private val AppComponent2.storageCacheProvider get() = provider78.typed<app.coroutines.OnboardingImageCache>()
private val AppComponent2.storageTransportProvider get() = preferenceStoreProvider
private val AppComponent2.historyRecorderProvider get() = sharedRouterProvider
private val AppComponent2.packageInfoProvider get() = provider92.typed<android.content.pm.PackageInfo>()
/**
 * This provider is typed as a list of LinkHandler, and case 0 wraps it in DoubleCheck.lazy so the
 * list is fetched only on first use.
 */
private val AppComponent2.searchContextProvider get() = provider76.typed<List<app.navigation.LinkHandler>>()
private val AppComponent2.updateInfoSourceProvider get() = provider83.typed<app.icons.OrderedEntries>()

/**
 * Every ServiceComponent binding here goes through typed(), so a wrong pairing fails only when a
 * case uses the value.
 */
private val ServiceComponent.accountDeletionApiProvider get() = dispatcherProvider.typed<app.webview.WalletRepository>()
private val ServiceComponent.updateCheckerProvider get() = networkProvider.typed<app.calendar.web.CacheDelegate>()
private val ServiceComponent.accountRepositoryProvider get() = cacheProvider.typed<app.navigation.EventBus>()
private val ServiceComponent.sensorRepositoryProvider get() = authProvider.typed<app.share.ConfigRepository>()
private val ServiceComponent.featureConfigProvider get() = accountProvider.typed<app.share.AuthRepository>()
private val ServiceComponent.pushSettingsProvider get() = tokenProvider.typed<app.share.CacheRepository>()
private val ServiceComponent.alarmSchedulerProvider get() = loggerProvider.typed<app.share.SyncRepository>()
private val ServiceComponent.presenceRepositoryProvider get() = configProvider.typed<app.share.LoggerRepository>()
private val ServiceComponent.launchMonitorProvider get() = analyticsProvider.typed<app.share.UserRepository>()
private val ServiceComponent.backgroundTasksProvider get() = notifierProvider.typed<app.share.PreferenceRepository>()
private val ServiceComponent.syncSettingsProvider get() = schedulerProvider.typed<app.share.FileRepository>()

/**
 * This lets case 0 reach an AppComponent2 through the session component instead of this provider's
 * own appComponent.
 */
private val ApplicationComponent.appComponent: AppComponent2 get() = module
private val ApplicationComponent.onboardingImageRepositoryProvider get() = jsonProvider.typed<app.onboarding.OnboardingImageRepository>()
private val ApplicationComponent.storageHolderProvider get() = httpClientProvider.typed<app.coroutines.StorageHolder>()
private val ApplicationComponent.downloadsRepositoryProvider get() = gsonProvider.typed<app.icons.DownloadsRepository>()
private val ApplicationComponent.downloadsNetworkDataSourceProvider get() = retrofitProvider.typed<app.icons.DownloadsNetworkDataSource>()
private val ApplicationComponent.localDownloadsDataSourceProvider get() = okHttpProvider.typed<app.icons.LocalDownloadsDataSource>()
private val ApplicationComponent.connectivityCheckerProvider get() = prefsProvider.typed<app.obroto.ConnectivityChecker>()
/**
 * This provider is typed as the MviEventsReporter that case 9 returns.
 */
private val ApplicationComponent.mviEventsReporterProvider get() = keyStoreProvider.typed<io.appmetrica.analytics.MviEventsReporter>()
private val ApplicationComponent.dispatcherProviderProvider get() = cryptoProvider.typed<eg.DispatcherProvider>()
private val ApplicationComponent.firstOnboardingLoaderProvider get() = naviPushProvider.typed<app.coroutines2.FirstOnboardingLoader>()
private val ApplicationComponent.onboardingFormatterProvider get() = authControllerProvider.typed<app.coroutines2.OnboardingFormatter>()
private val ApplicationComponent.onboardingListLoaderProvider get() = xivaPushProvider.typed<app.coroutines2.OnboardingListLoader>()
private val ApplicationComponent.widgetDataMapperProvider get() = xivaConfigProvider.typed<app.widgets.theme.WidgetDataMapper>()
private val ApplicationComponent.contextHolderProvider get() = jobManagerProvider.typed<app.locale.ContextHolder>()
private val ApplicationComponent.profileFeatureProvider get() = jobRecreatorProvider.typed<app.home.ProfileFeature>()
private val ApplicationComponent.documentRepositoryProvider get() = headersProvider.typed<app.documents.DocumentRepository>()
private val ApplicationComponent.documentCacheProvider get() = copierProvider.typed<app.documents.DocumentCache>()
private val ApplicationComponent.searchResultsMapperProvider get() = endpointProvider.typed<app.contacts.SearchResultsMapper>()
private val ApplicationComponent.dateFormatHolderProvider get() = userAgentProvider.typed<app.contacts.DateFormatHolder>()
private val ApplicationComponent.authContextHolderProvider get() = redmineErrorsProvider.typed<app.search.AuthContextHolder>()
private val ApplicationComponent.contextAuthPairProvider get() = userConfigProvider.typed<app.search.ContextAuthPair>()
private val ApplicationComponent.networkModuleProvider get() = filesRepositoryProvider.typed<app.metrica.NetworkModule>()
private val ApplicationComponent.contactRouterProvider get() = functionsRepositoryProvider.typed<app.debugmenu.LogItemFormatter>()
private val ApplicationComponent.disabledLogsRepositoryProvider get() = newsRepositoryProvider.typed<app.debug.settings.DisabledLogsRepository>()
private val ApplicationComponent.disabledLogsDiskDataSourceProvider get() = navigationRepositoryProvider.typed<app.debug.settings.DisabledLogsDiskDataSource>()

// The common module's provisions under the names the cases call them by (ServiceLocator's lookups).
private fun CommonModule.Companion.provideAnalyticsReporter(env: AppEnvironment) = getPrimaryService(env)
/**
 * Each lookup is called afresh in every case that needs it, always with the environment passed in.
 * Whether repeated calls share one instance depends on ServiceLocator.
 */
private fun CommonModule.Companion.provideJsonSerializer(env: AppEnvironment) = getSecondaryService(env)
private fun CommonModule.Companion.provideApiRepository(env: AppEnvironment) = getTertiaryService(env)
private fun CommonModule.Companion.provideUrlBuilder(env: AppEnvironment) = getQuaternaryService(env)
private fun CommonModule.Companion.provideTimeProvider(env: AppEnvironment) = getQuinaryService(env)
