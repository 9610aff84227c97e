package app.di3

import android.app.DownloadManager
import app.home.MainViewModel
import h0.Y_2
import io.appmetrica.analytics.AppMetricaYandex
import kotlin.jvm.internal.z_2
import mb.g_2
import app.launch.CommonModule
import p3.A_2
import app.webview.DeletableAccountData
import app.debugmenu.AccountInfoViewModel
import app.debugmenu.EmitChallengeEventContinuation
import app.debugmenu.SettingsScreen
import app.debugmenu.TimeZoneViewModel
import ru.yandex.team.app.clean.beacons.JvmNativePositioningLibrary

/**
 * Each instance builds exactly one binding, chosen by the fixed index it was created with, so one
 * class serves as the provider for every binding in this table. The index is fixed at
 * construction, and two instances with the same index build the same kind of object.
 */
class ComponentProvider(
    @JvmField val appComponent: AppComponent2,
    @JvmField val featureComponent: ServiceComponent,
    @JvmField val sessionComponent: ApplicationComponent,
    @JvmField val index: Int,
) : g_2<Any> {
    /**
     * Every call builds a fresh object from current provider values. Whether a result is shared
     * depends on how the caller wraps this provider. An index outside 0..47 throws an
     * AssertionError that carries the index.
     */
    override fun get(): Any = when (index) {
        0 -> {
            val accountRepository = featureComponent.accountRepositoryProvider.get()
            // The search context goes through mb.c_2.a rather than a direct get(), so the value
            // handed on is a wrapper around the provider and not an instance resolved here.
            val searchContext = mb.c_2.a(appComponent.searchContextProvider)
            // This manager comes from the session component's app component, not from appComponent
            // directly. It feeds only the session tracker, while the presenter gets a separate
            // instance from appComponent.
            val authSessionManager = sessionComponent.appComponent.authSessionManagerProvider.get()
            val sessionTracker = app.navigation3.SearchSessionTracker(authSessionManager)
            // The filter always starts from 0.
            val searchFilter = app.navigation3.SearchFilter(0)
            val serviceCatalog = appComponent.serviceCatalogProvider.get()
            val sharedAuthSessionManager = appComponent.authSessionManagerProvider.get()
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val databaseHelper = appComponent.databaseHelperProvider.get()
            val networkStateMonitor = appComponent.networkStateMonitorProvider.get()
            app.deeplink.SearchPresenter(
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
            // Every branch that reads the application context passes it through A_2.p before using
            // it. Keep that call paired with each read when adding a branch.
            A_2.p(context)
            val accountRepository = featureComponent.accountRepositoryProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val sensorRepository = featureComponent.sensorRepositoryProvider.get()
            val featureConfig = featureComponent.featureConfigProvider.get()
            val pushSettings = featureComponent.pushSettingsProvider.get()
            val alarmScheduler = featureComponent.alarmSchedulerProvider.get()
            val presenceRepository = featureComponent.presenceRepositoryProvider.get()
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val koinModule = appComponent.koinModule
            // These come from CommonModule functions over the koin module, not from a provider
            // field, so each call produces its value again.
            val jsonSerializer = CommonModule.provideJsonSerializer(koinModule)
            val analyticsReporter = CommonModule.provideAnalyticsReporter(koinModule)
            val launchMonitor = featureComponent.launchMonitorProvider.get()
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val serviceCatalog = appComponent.serviceCatalogProvider.get()
            val downloadsRepository = sessionComponent.downloadsRepositoryProvider.get()
            val backgroundTasks = featureComponent.backgroundTasksProvider.get()
            val analyticsTracker = appComponent.analyticsTrackerProvider.get()
            val syncSettings = featureComponent.syncSettingsProvider.get()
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
            A_2.p(context)
            val storageHolder = sessionComponent.storageHolderProvider.get()
            val storageCache = appComponent.storageCacheProvider.get()
            val notificationChannelsManager = appComponent.notificationChannelsManagerProvider.get()
            // This branch is also reached through onboardingImageRepositoryProvider from branches
            // 1, 13, 14, 16 and 31.
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val featureRepository = appComponent.featureRepositoryProvider.get()
            Lf.OnboardingImageRepository(
                context,
                storageHolder,
                storageCache,
                notificationChannelsManager,
                analyticsReporter,
                featureRepository,
            )
        }

        3 -> {
            val transport = appComponent.storageTransportProvider.get()
            If.StorageHolder(transport)
        }

        4 -> {
            val networkDataSource = sessionComponent.downloadsNetworkDataSourceProvider.get()
            val downloadsDao = appComponent.downloadsDaoProvider.get()
            val localDataSource = sessionComponent.localDownloadsDataSourceProvider.get()
            app.icons.DownloadsRepository(networkDataSource, downloadsDao, localDataSource)
        }

        5 -> {
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            // "download" is the string behind Context.DOWNLOAD_SERVICE. The cast fails with a
            // ClassCastException if the service is absent, because the result is then null.
            val systemService = context.getSystemService("download")
            val manager = systemService as DownloadManager
            app.icons.DownloadsNetworkDataSource(authSessionManager, manager)
        }

        6 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            app.icons.LocalDownloadsDataSource(context)
        }

        7 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            // Navigator.instance must be set before this branch runs, because the !! throws a
            // NullPointerException otherwise. The same holds for every branch that reads the
            // navigator.
            val navigator = app.navigation.Navigator.instance!!
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val accountDeletionApi = featureComponent.accountDeletionApiProvider.get()
            val connectivityChecker = sessionComponent.connectivityCheckerProvider.get()
            val koinModule = appComponent.koinModule
            // resolved from the root scope of the module's component
            val rootScope = ((koinModule.koinComponent as G8.e_2).m().a as af.a_2).b
            // The binding is looked up by class in that root scope with no qualifier and no
            // parameters. The result is then cast to the requested type.
            val profileBinding = Y_2.i(z_2.a, Kh.ProfileBinding::class.java, rootScope, null, null) as Kh.ProfileBinding
            val preferenceStore = appComponent.preferenceStoreProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(koinModule)
            val languageResolver = appComponent.languageResolverProvider.get()
            val reporter = sessionComponent.mviEventsReporterProvider.get()
            val downloadsRepository = sessionComponent.downloadsRepositoryProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val backgroundTasks = featureComponent.backgroundTasksProvider.get()
            val dispatcherProvider = sessionComponent.dispatcherProviderProvider.get()
            val serviceCatalog = appComponent.serviceCatalogProvider.get()
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            val errorReporter = appComponent.errorReporterProvider.get()
            val timeProvider = CommonModule.provideTimeProvider(koinModule)
            val historyRecorder = appComponent.historyRecorderProvider.get()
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
            val manager = AppComponent2.connectivityManager(appComponent)
            app.obroto.ConnectivityChecker(manager)
        }

        9 -> {
            val metricaModule = appComponent.metricaModule
            // The metrica module is read but not passed on. The reporter comes from the static
            // AppMetricaYandex accessor.
            AppMetricaYandex.getMviEventsReporter()
        }

        10 -> eg.DispatcherProvider()

        11 -> {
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
            Hf.LoginViewModel(navigator, authSessionManager, analyticsReporter, presenceRepository, sharedPrefs)
        }

        13 -> {
            val companion = MainViewModel.Companion
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            val navigator = app.navigation.Navigator.instance!!
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val firstOnboardingLoader = sessionComponent.firstOnboardingLoaderProvider.get()
            val onboardingListLoader = sessionComponent.onboardingListLoaderProvider.get()
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val updateInfoSource = appComponent.updateInfoSourceProvider.get()
            val updateChecker = featureComponent.updateCheckerProvider.get()
            val widgetDataMapper = sessionComponent.widgetDataMapperProvider.get()
            val featureConfig = featureComponent.featureConfigProvider.get()
            val pushSettings = featureComponent.pushSettingsProvider.get()
            val analyticsTracker = appComponent.analyticsTrackerProvider.get()
            val alarmScheduler = featureComponent.alarmSchedulerProvider.get()
            val syncSettings = featureComponent.syncSettingsProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val cpuArchitectureDetector = appComponent.cpuArchitectureDetectorProvider.get()
            val errorReporter = appComponent.errorReporterProvider.get()
            val notificationChannelsManager = appComponent.notificationChannelsManagerProvider.get()
            val memberLocator = appComponent.memberLocatorProvider.get()
            val contextHolder = sessionComponent.contextHolderProvider.get()
            val timeZoneSource = appComponent.timeZoneSourceProvider.get()
            val profileFeature = sessionComponent.profileFeatureProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val searchHistoryRepository = appComponent.searchHistoryRepositoryProvider.get()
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
            Mf.FirstOnboardingLoader(onboardingImageRepository, onboardingFormatter)
        }

        15 -> {
            val companion = Mf.OnboardingFormatter.Companion
            val jsonSerializer = CommonModule.provideJsonSerializer(appComponent.koinModule)
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            Mf.OnboardingFormatter(jsonSerializer, analyticsReporter)
        }

        16 -> {
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val onboardingFormatter = sessionComponent.onboardingFormatterProvider.get()
            Mf.OnboardingListLoader(onboardingImageRepository, onboardingFormatter)
        }

        17 -> {
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            Of.WidgetDataMapper(sharedPrefs)
        }

        18 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            app.locale.ContextHolder(context)
        }

        19 -> app.home.ProfileFeature()

        20 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            // The context goes through A_2.p again before the sensor holder is built, just as it
            // does before every other read.
            val httpClient = Na.HttpClient(context, 4)
            A_2.p(context)
            // The one sensor holder is passed twice, filling two separate parameters of the
            // tracker.
            val sensorHolder = sensing.SensorHolder(context)
            val appScope = appComponent.appScopeProvider.get()
            val positioningLibrary = JvmNativePositioningLibrary()
            // The native bridge is loaded after the Kotlin wrapper object is created but before
            // the tracker that uses it is built. Loading it again in the same process has no
            // effect.
            System.loadLibrary("android_positioning_client_bridge")
            val regions = app.positioning.RegionTable.regions
            // The region table is a static list shared by all trackers built here.
            val beaconTracker = app.positioning.BeaconTracker(httpClient, sensorHolder, sensorHolder, positioningLibrary, appScope, regions)
            sensing.ScopedViewModel(beaconTracker)
        }

        21 -> {
            val notificationChannelsManager = appComponent.notificationChannelsManagerProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val languageResolver = appComponent.languageResolverProvider.get()
            val servicesRepository = appComponent.servicesRepositoryProvider.get()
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
            val documentRepository = sessionComponent.documentRepositoryProvider.get()
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val koinModule = appComponent.koinModule
            val analyticsReporter = CommonModule.provideAnalyticsReporter(koinModule)
            val searchResultsMapper = sessionComponent.searchResultsMapperProvider.get()
            val urlBuilder = CommonModule.provideUrlBuilder(koinModule)
            val serviceCatalog = appComponent.serviceCatalogProvider.get()
            val searchHistoryStore = appComponent.searchHistoryStoreProvider.get()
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
            val documentCache = sessionComponent.documentCacheProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            Wf.DocumentRepository(documentCache, analyticsReporter)
        }

        24 -> {
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            val koinModule = appComponent.koinModule
            val urlBuilder = CommonModule.provideUrlBuilder(koinModule)
            val apiRepository = CommonModule.provideApiRepository(koinModule)
            // resolved from the root scope of the module's component
            val rootScope = ((koinModule.koinComponent as G8.e_2).m().a as af.a_2).b
            // The consent repository comes from the koin root scope, while the other three
            // dependencies come from dagger-style providers or CommonModule.
            val consentRepository = Y_2.i(z_2.a, wb.ConsentRepository::class.java, rootScope, null, null) as wb.ConsentRepository
            Wf.DocumentCache(sharedPrefs, urlBuilder, apiRepository, consentRepository)
        }

        25 -> {
            val documentRepository = sessionComponent.documentRepositoryProvider.get()
            val dateFormatHolder = sessionComponent.dateFormatHolderProvider.get()
            Yf.SearchResultsMapper(documentRepository, dateFormatHolder)
        }

        26 -> {
            val companion = Yf.DateFormatHolder.Companion
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            Yf.DateFormatHolder(sharedPrefs)
        }

        27 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            app.search.AuthContextHolder(context, authSessionManager)
        }

        28 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            app.search.ContextAuthPair(context, authSessionManager)
        }

        29 -> {
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val languageResolver = appComponent.languageResolverProvider.get()
            val servicesRepository = appComponent.servicesRepositoryProvider.get()
            val serviceCatalog = appComponent.serviceCatalogProvider.get()
            app.services2.ServicesViewModel(deeplinkManager, analyticsReporter, languageResolver, servicesRepository, serviceCatalog)
        }

        30 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            val deviceInfoSource = appComponent.deviceInfoSourceProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val configRepository = appComponent.configRepositoryProvider.get()
            app.debugmenu.DeviceInfoViewModel(context, deviceInfoSource, navigator, configRepository)
        }

        31 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            // resolved from the root scope of the module's component
            val rootScope = ((appComponent.koinModule.koinComponent as G8.e_2).m().a as af.a_2).b
            val profileBinding = Y_2.i(z_2.a, Kh.ProfileBinding::class.java, rootScope, null, null) as Kh.ProfileBinding
            val featureRepository = appComponent.featureRepositoryProvider.get()
            val onboardingImageRepository = sessionComponent.onboardingImageRepositoryProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            val navigator = app.navigation.Navigator.instance!!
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
            val languageResolver = appComponent.languageResolverProvider.get()
            val customHostsRepository = appComponent.customHostsRepositoryProvider.get()
            val sharedPrefs = appComponent.sharedPrefsProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            app.debugmenu.CustomHostsViewModel(languageResolver, customHostsRepository, sharedPrefs, navigator)
        }

        33 -> {
            val experimentsRepository = appComponent.experimentsRepositoryProvider.get()
            val languageResolver = appComponent.languageResolverProvider.get()
            val navigator = app.navigation.Navigator.instance!!
            val servicesRepository = appComponent.servicesRepositoryProvider.get()
            app.debugmenu.ExperimentsViewModel(experimentsRepository, languageResolver, navigator, servicesRepository)
        }

        34 -> {
            val coreModule = appComponent.coreModule
            val navigator = app.navigation.Navigator.instance!!
            val networkModule = sessionComponent.networkModuleProvider.get()
            val contactRouter = sessionComponent.contactRouterProvider.get()
            val disabledLogsRepository = sessionComponent.disabledLogsRepositoryProvider.get()
            app.debugmenu.AppLogViewModel(navigator, networkModule, contactRouter, disabledLogsRepository)
        }

        35 -> {
            val httpClientFactory = appComponent.httpClientFactoryProvider.get()
            app.metrica.NetworkModule(httpClientFactory)
        }

        36 -> app.debugmenu.ContactRouter()

        37 -> {
            val diskDataSource = sessionComponent.disabledLogsDiskDataSourceProvider.get()
            app.debug.settings.DisabledLogsRepository(diskDataSource)
        }

        38 -> {
            val context = appComponent.applicationContextModule.applicationContext
            A_2.p(context)
            app.debug.settings.DisabledLogsDiskDataSource(context)
        }

        39 -> {
            val analyticsReporter = CommonModule.provideAnalyticsReporter(appComponent.koinModule)
            val navigator = app.navigation.Navigator.instance!!
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val experimentsRepository = appComponent.experimentsRepositoryProvider.get()
            val deeplinkManager = appComponent.deeplinkManagerProvider.get()
            val networkStateMonitor = appComponent.networkStateMonitorProvider.get()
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
            A_2.p(context)
            val authSessionManager = appComponent.authSessionManagerProvider.get()
            val pushController = appComponent.pushControllerProvider.get()
            val configRepository = appComponent.configRepositoryProvider.get()
            AccountInfoViewModel(navigator, context, authSessionManager, pushController, configRepository)
        }

        42 -> {
            val coreModule = appComponent.coreModule
            val navigator = app.navigation.Navigator.instance!!
            val route = listitems.Routes.ROOT
            // The settings screen always opens at the root route with an empty string as its third
            // argument.
            SettingsScreen(navigator, route, "")
        }

        // These factories receive this provider itself. They therefore reach the same three
        // components and stay bound to this instance's index.
        43 -> AssistedViewModelFactory(this)

        44 -> AvatarViewHolder(this)

        45 -> BindingCoroutine(this)

        46 -> {
            val jsonSerializer = CommonModule.provideJsonSerializer(appComponent.koinModule)
            eg.DispatcherFactory(jsonSerializer)
        }

        47 -> app.navigation2.VisibilityMapper()

        else -> throw AssertionError(index)
    }
}
