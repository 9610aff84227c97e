/*
 * Builds the objects of the AppComponent2 dependency graph on demand. Each SwitchProvider is
 * created with a group and an index, and get() switches on that pair to decide what to construct.
 * Most branches take their collaborators from other providers on the component, from the
 * clientConfig root scope, or from ServiceLocator accessors, so one get() can set off a chain of
 * nested get() calls across the graph. Group 0 holds indices 0 to 93, and every other group value
 * shares a second table of indices 0 to 4. The class keeps no state beyond its three constructor
 * values, so any caching of results has to happen outside it.
 */
package app.di3

import app.preferences.SharedPrefsStore
import app.calendar.resources.CalendarResourceManager
import app.calendar.resources.CalendarSettings as CalendarResourcesProvider
import Df.CarEventActionsFormatter
import Df.CarEventUserDecisionFormatter
import Df.CarEventUserFormatter
import Eg.CalendarWidgetDataSource
import Eg.CalendarWidgetRepository
import app.widgets.calendar.CalendarWidgetRepository as GuestsCalendarWidgetRepository
import app.widgets.calendar.WidgetNetworkDataSource
import app.bindings.BindingContainer
import schedule.ScheduleLoader
import He.ServiceHelper
import app.coroutines.OnboardingImageCache
import app.calendarwidget.AlarmManagerHolder
import app.widgets.guests.ElraNexProvider
import app.widgets.guests.CalendarWidgetRepository as ElraNexRepository
import badge.formatting.CurrencySymbols
import Rf.ValueWrapper
import coroutine.CalendarLayersApi
import coroutine.CalendarLayersRepository
import Sf.FetchDataSource
import Sf.FetchRepository
import Sf.PlayerStorageDataSource
import androidx.room.Room as RoomFactory
import widget.MidaTroRepository
import milaria.StaffTimeZoneSync
import app.contacts.ExperimentsHolder
import app.search.SharedEventHolder
import app.image.BitmapStorage
import app.image.ImageLoader
import layout.FeatureRepository
import android.app.NotificationManager
import android.content.Context
import android.hardware.SensorManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.passport.internal.impl.PassportApiImpl as M_2
import dg.ErrorReportConfig
import dg.ErrorReporter
import app.push.PushController
import app.gap.network.InternalRequestChecker as NetworkRequestFactory
import eg.DispatcherProvider
import app.navigation.DeeplinkManager
import app.navigation.LinkHandler
import app.navigation.Navigator
import app.navigation.Router as SharedRouter
import app.navigation3.AuthLinkHandler
import app.navigation3.DeepLinkHandler
import app.navigation3.UrlRouter
import app.navigation3.IxbedorUrlHandler
import app.logs.ResultTransformer
import app.obroto.ConnectivityChecker
import app.obroto.VpnWarningLocalDataSource as LocationPreferences
import app.obroto.LocationProvider
import app.quarirel.ExperimentRepository
import app.locale.LanguageResolver
import io.appmetrica.analytics.AppMetricaYandex
import app.settings2.Storage
import app.notifications.MessagingRepository
import app.notifications.NotificationChannelsManager
import app.notifications.NotificationDependencies
import app.notifications.PushNotificationsDiskDataSource
import app.notifications.XivaSubscriber
import app.metrica.AppMetricaLogger
import app.metrica.AppMetricaDependencies as AppMetricaRepository
import app.metrica.AppMetricaStoreDataSource
import app.metrica.CountryRepository
import app.metrica.HistogramsManager
import app.metrica.HttpCache
import app.metrica.NetworkConfig
import app.database.migration.DatabaseCallback
import app.flow.collect.ServiceCatalog
import app.prefs.PreferenceStore
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.log.AppLogEntityConverter
import app.services2.ServiceFormatter
import app.console.Logger
import app.launch.AppLogWriter
import app.launch.AppVersionProvider
import app.launch.CurrentUserInfoProvider
import app.launch.DeviceIdProvider
import app.launch.OsVersionProvider
import app.launch.ServiceLocator
import app.icons.ConfigBuilder
import app.icons.ItemHolder
import app.icons.OrderedEntries
import okhttp3.OkHttpClient
import dagger.internal.Preconditions
import app.share.ToastManager
import app.bridge.AppEventHandler
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import app.coroutine.AuthSessionManager
import app.person.PersonUseCase as ZoneProvider
import dagger.hilt.android.internal.Contexts
import ug.AccelerationDataSource
import ug.AnalyticsTracker
import app.timezone.SkippedTimezonesStore
import app.timezone.TimezoneManager as TimezoneRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import xg.PlayerRemoteDataSource
import xg.PlayerRepository
import xg.PlayerStateStore
import app.scope.AppScope
import app.coroutines4.PlaybackCoordinator

/** Provider that builds one dependency of [AppComponent2], selected by [group] and [index]. */
class SwitchProvider(
    val component: AppComponent2,
    val index: Int,
    val group: Int,
) : Provider<Any?> {
    /**
     * Dispatches on group first and then on index, and the chosen branch runs again on every call.
     * The result is typed Any?, so whoever holds this provider must cast it to the type expected
     * for its pair. For example, group 0 with index 4 returns a new CountryRepository each time,
     * while group 7 with index 4 falls into the else table and returns a new Logger. An index
     * missing from the chosen table reaches the else branch and throws AssertionError carrying
     * that index.
     */
    override fun get(): Any? =
        when (group) {
            // Group 0 is the main table. A branch takes a collaborator in one of three ways: by
            // calling get(), which builds it now; by passing the Provider itself, which leaves
            // building to the consumer; or through DoubleCheck.lazy, which defers building until
            // first use and then keeps the result.
            0 ->
                when (index) {
                    // The application context is converted with Logger2.toApplication and checked
                    // before use. The dependencies provider is resolved eagerly. The scope,
                    // session, metrica and key providers are wrapped with LazyProviders.lazy, so
                    // each of them is only created when AppStartup first asks for it.
                    0 ->
                        AppStartup(
                            Contexts.getApplication(component.appContextHolder.context).also {
                                // Contexts.getApplication turns the held context into the
                                // Application, and checkNotNullFromProvides throws if that is
                                // null, so AppStartup is never built with a null application. The
                                // same check guards every later read of appContextHolder.context.
                                Preconditions.checkNotNullFromProvides(it)
                            },
                            component.dependenciesProvider.get(),
                            DoubleCheck.lazy(component.appScopeProvider),
                            DoubleCheck.lazy(component.authSessionManagerProvider),
                            DoubleCheck.lazy(component.appMetricaRepositoryProvider),
                            DoubleCheck.lazy(component.contextKeyProvider),
                            DoubleCheck.lazy(component.applicationKeyProvider),
                            DoubleCheck.lazy(component.accountKeyProvider),
                            component.histogramsManagerProvider.get(),
                        )
                    // Only the context is resolved here. The other fourteen arguments are passed
                    // as Provider references, so none of those collaborators is created until
                    // AppDependencies calls get() on it.
                    1 ->
                        AppDependencies(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.authSessionManagerProvider,
                            component.toastManagerProvider,
                            component.sharedRouterProvider,
                            component.locationProviderProvider,
                            component.analyticSenderProvider,
                            component.appVersionProvider,
                            component.osVersionProvider,
                            component.deviceIdProvider,
                            component.loggerProvider,
                            component.appLogWriterProvider,
                            component.debugBuildProvider,
                            component.currentUserInfoProvider,
                            component.customHostsRepositoryProvider,
                            component.timezoneRepositoryProvider,
                        )
                    // All five collaborators are resolved eagerly, so asking for the session
                    // manager also constructs the passport API, the country repository and the
                    // location provider, together with their own dependencies, before the manager
                    // exists.
                    2 ->
                        AuthSessionManager(
                            component.passportApiProvider.get(),
                            component.countryRepositoryProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                            component.cookieManagerProvider.get(),
                            component.locationProviderProvider.get(),
                        )
                    // The block body runs its steps in order and returns the value of its last
                    // expression.
                    3 -> {
                        val context = component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) }
                        // A reporter is fetched for the checked context first, because the next
                        // call needs it.
                        val reporter = AppMetricaYandex.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        // This call runs every time the branch executes, before the API object is
                        // created.
                        com.yandex.passport.internal.u_2.c(context, reporter)
                        // The API receives applicationContext, not the held context itself. This
                        // instance is the value the branch returns.
                        com.yandex.passport.internal.impl.PassportApiImpl(context.applicationContext)
                    }
                    // No arguments, so a new repository is built on every call.
                    4 -> CountryRepository()
                    // Returns the platform's process-wide CookieManager instance instead of
                    // constructing one, so every get() on this branch yields the same object.
                    5 -> CookieManager.getInstance()
                    // Mixes three sources: a static helper on AppComponent2 for the connectivity
                    // manager, the root scope for the request factory, and component providers for
                    // the scope and preferences.
                    6 ->
                        LocationProvider(
                            AppComponent2.getConnectivityManager(component),
                            component.clientConfig.rootScope.get<NetworkRequestFactory>(NetworkRequestFactory::class, null, null),
                            component.appScopeProvider.get(),
                            component.locationPreferencesProvider.get(),
                        )
                    // Returns whatever the root scope holds for AppScope, looked up with no
                    // qualifier and no parameters. This branch creates nothing of its own.
                    7 ->
                        component.clientConfig.rootScope.get<AppScope>(AppScope::class, null, null)
                    // Wraps the SharedPrefsStore held by the root scope.
                    8 ->
                        LocationPreferences(
                            component.clientConfig.rootScope.get<SharedPrefsStore>(SharedPrefsStore::class, null, null),
                        )
                    9 -> ToastManager()
                    // Navigator.instance!! throws NullPointerException if no Navigator is set when
                    // the router is first built. The router can therefore only be requested after
                    // that instance exists.
                    10 ->
                        SharedRouter(
                            Navigator.instance!!,
                            component.deeplinkManagerProvider.get(),
                        )
                    11 -> DeeplinkManager()
                    12 -> AppMetricaLogger()
                    // Combines the values of the version name and version code providers at the
                    // moment this branch runs.
                    13 -> AppVersionProvider(component.versionNameProvider.get(), component.versionCodeProvider.get())
                    // A fixed string is returned unchanged, with no lookup.
                    14 -> "2.14.0"
                    15 -> 1130
                    16 -> OsVersionProvider()
                    // Needs the metrica repository, so building it also builds that repository and
                    // its session-manager chain.
                    17 -> DeviceIdProvider(component.appMetricaRepositoryProvider.get())
                    // Resolves the session manager, the app scope and the store data source
                    // eagerly. The first of these alone brings in the passport API and the
                    // location provider.
                    18 ->
                        AppMetricaRepository(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.authSessionManagerProvider.get(),
                            component.appScopeProvider.get(),
                            component.appMetricaStoreDataSourceProvider.get(),
                        )
                    19 ->
                        AppMetricaStoreDataSource(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    20 -> Storage()
                    // Needs the app scope, the Room database and the log entity converter. Getting
                    // it may therefore open the database, if the database provider does not
                    // already hold an instance.
                    21 ->
                        HttpCache(
                            component.appScopeProvider.get(),
                            component.appDatabaseProvider.get(),
                            component.appLogEntityConverterProvider.get(),
                        )
                    // The block body builds the Room database step by step.
                    22 -> {
                        val builder =
                            RoomFactory.databaseBuilder(
                                component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                                AppDatabase::class.java,
                                "database.db",
                            )
                        // The callback must be added before build(). Room calls it when the
                        // database is created or opened.
                        builder.addCallback(DatabaseCallback())
                        // Every get() on this branch calls build() again, so one shared database
                        // relies on caching outside this class.
                        builder.build() as AppDatabase
                    }
                    23 -> AppLogEntityConverter()
                    24 -> AppLogWriter()
                    25 ->
                        CurrentUserInfoProvider(
                            component.authSessionManagerProvider.get(),
                        )
                    // The disk data source is built now. The feature repository is wrapped in
                    // DoubleCheck.lazy, so its root-scope lookup waits until the repository first
                    // needs it and is then memoized.
                    26 ->
                        CustomHostsRepository(
                            component.customHostsDiskDataSourceProvider.get(),
                            DoubleCheck.lazy(component.featureRepositoryProvider),
                        )
                    // Takes the checked context and the secondary service from ServiceLocator.
                    27 ->
                        CustomHostsDiskDataSource(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            ServiceLocator.getSecondaryService(component.clientConfig),
                        )
                    // A root-scope lookup with no qualifier or parameters. The container decides
                    // whether the instance is shared.
                    28 ->
                        component.clientConfig.rootScope.get<FeatureRepository>(FeatureRepository::class, null, null)
                    // rootScope and component.clientConfig.rootScope are the same object. Both
                    // lookups below go to one container.
                    29 -> {
                        val rootScope = component.clientConfig.rootScope
                        TimezoneRepository(
                            rootScope.get<ZoneProvider>(ZoneProvider::class, null, null),
                            component.clientConfig.rootScope.get<StaffTimeZoneSync>(StaffTimeZoneSync::class, null, null),
                            component.appScopeProvider.get(),
                            component.skippedTimezonesStoreProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    }
                    30 ->
                        SkippedTimezonesStore(
                            component.clientConfig.rootScope.get<SharedPrefsStore>(SharedPrefsStore::class, null, null),
                        )
                    // All nine collaborators are resolved eagerly. A single request for the
                    // subscriber builds the push controller, the notification channels manager,
                    // the service catalog and the formatter, plus everything they need.
                    31 ->
                        XivaSubscriber(
                            component.appMetricaRepositoryProvider.get(),
                            component.authSessionManagerProvider.get(),
                            component.messagingRepositoryProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                            component.pushControllerProvider.get(),
                            component.appScopeProvider.get(),
                            component.notificationChannelsManagerProvider.get(),
                            component.serviceCatalogProvider.get(),
                            component.serviceFormatterProvider.get(),
                        )
                    // The three ServiceLocator services are passed in the order quaternary,
                    // tertiary, secondary. Changing that order would hand each constructor
                    // parameter a different service.
                    32 ->
                        MessagingRepository(
                            ServiceLocator.getQuaternaryService(component.clientConfig),
                            ServiceLocator.getTertiaryService(component.clientConfig),
                            ServiceLocator.getSecondaryService(component.clientConfig),
                        )
                    // Only the push key provider is wrapped in DoubleCheck.lazy. The context,
                    // secondary service, scope and histograms manager are resolved now.
                    33 ->
                        PushController(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            ServiceLocator.getSecondaryService(component.clientConfig),
                            DoubleCheck.lazy(component.pushKeyProvider),
                            component.appScopeProvider.get(),
                            component.histogramsManagerProvider.get(),
                        )
                    // Returns the messaging instance for the default Firebase app, not a new
                    // object.
                    34 -> FirebaseMessaging.getInstance()
                    // No arguments, so a fresh instance is built per call.
                    35 -> HistogramsManager()
                    // Combines the push disk data source with the platform notification manager.
                    36 ->
                        NotificationChannelsManager(
                            component.pushDiskDataSourceProvider.get(),
                            component.notificationManagerProvider.get(),
                        )
                    37 ->
                        PushNotificationsDiskDataSource(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // Looks up the platform notification service on the checked context. The cast
                    // throws if the lookup returns null or another type.
                    38 ->
                        component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) }
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Resolves seven collaborators eagerly, including the experiments repository,
                    // the database helper and the custom hosts repository, so building the catalog
                    // pulls in all of their chains.
                    39 ->
                        ServiceCatalog(
                            component.experimentsRepositoryProvider.get(),
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.databaseHelperProvider.get(),
                            component.authSessionManagerProvider.get(),
                            component.customHostsRepositoryProvider.get(),
                            component.featureRepositoryProvider.get(),
                            component.appScopeProvider.get(),
                        )
                    // The local data source is built now, and the primary service is added as the
                    // second argument.
                    40 ->
                        ExperimentsRepository(
                            component.experimentsLocalDataSourceProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    // Takes the checked context and the app scope.
                    41 ->
                        ExperimentsLocalDataSource(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.appScopeProvider.get(),
                        )
                    // Takes the checked context and the primary service.
                    42 ->
                        DatabaseHelper(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    // Formatting depends on the language resolver, which reads from the
                    // application context.
                    43 -> ServiceFormatter(component.languageResolverProvider.get())
                    44 -> LanguageResolver(component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) })
                    // Resolves the push controller, notification manager, catalog and formatter
                    // eagerly, each through its own provider.
                    45 ->
                        NotificationDependencies(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.pushControllerProvider.get(),
                            component.appScopeProvider.get(),
                            component.notificationManagerProvider.get(),
                            component.serviceCatalogProvider.get(),
                            component.serviceFormatterProvider.get(),
                        )
                    // Nine arguments: secondary, primary and quaternary services sit at fixed
                    // positions among the providers. Swapping any two positions would hand the
                    // manager different services.
                    46 ->
                        CalendarResourceManager(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.passportSessionProvider.get(),
                            component.appScopeProvider.get(),
                            ServiceLocator.getSecondaryService(component.clientConfig),
                            component.calendarResourcesProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                            component.authSessionManagerProvider.get(),
                            ServiceLocator.getQuaternaryService(component.clientConfig),
                            component.locationProviderProvider.get(),
                        )
                    // Repeats the steps of the index 3 branch: a reporter is fetched, u_2.c is
                    // called, and a new API object is built. Each branch therefore runs that call
                    // and produces its own instance.
                    47 -> {
                        val context = component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) }
                        val reporter = AppMetricaYandex.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        com.yandex.passport.internal.u_2.c(context, reporter)
                        M_2(context.applicationContext)
                    }
                    // Takes the experiments repository and the checked context, in that order.
                    48 ->
                        CalendarResourcesProvider(
                            component.experimentsRepositoryProvider.get(),
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // Receives the Application rather than a plain Context. As in index 0, it is
                    // obtained through Contexts.getApplication and checked for null.
                    49 ->
                        Initializer(
                            component.appContextHolder.context.let { Contexts.getApplication(it).also { Preconditions.checkNotNullFromProvides(it) } },
                        )
                    // The two ServiceLocator lookups run before ServiceHelper is constructed.
                    50 -> {
                        ServiceLocator.getQuaternaryService(component.clientConfig)
                        ServiceLocator.getTertiaryService(component.clientConfig)
                        ServiceHelper()
                    }
                    // The three formatter providers are called, in order, before AppEventHandler
                    // is constructed.
                    51 -> {
                        component.carEventUserFormatterProvider.get()
                        component.carEventUserDecisionFormatterProvider.get()
                        component.carEventActionsFormatterProvider.get()
                        AppEventHandler()
                    }
                    // The decision formatter provider is called before CarEventUserFormatter is
                    // constructed.
                    52 -> {
                        component.carEventUserDecisionFormatterProvider.get()
                        CarEventUserFormatter()
                    }
                    53 -> CarEventUserDecisionFormatter()
                    54 -> CarEventActionsFormatter()
                    55 -> {
                        ServiceLocator.getQuaternaryService(component.clientConfig)
                        ServiceLocator.getTertiaryService(component.clientConfig)
                        ResultTransformer()
                    }
                    56 -> BindingContainer(4)
                    // The data source is built now, and the primary service is added as the second
                    // argument.
                    57 ->
                        FetchRepository(
                            component.fetchDataSourceProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    // The quaternary service is fetched before the tertiary one. The constructor
                    // still receives the tertiary service first and the quaternary service second.
                    58 -> {
                        val apiConfig = ServiceLocator.getQuaternaryService(component.clientConfig)
                        FetchDataSource(
                            ServiceLocator.getTertiaryService(component.clientConfig),
                            apiConfig,
                        )
                    }
                    // Takes the repository and the state store, each resolved through its own
                    // provider.
                    59 ->
                        PlaybackCoordinator(
                            component.playerRepositoryProvider.get(),
                            component.playerStateStoreProvider.get(),
                        )
                    // The remote data source is built now, and the primary service is added as the
                    // second argument.
                    60 ->
                        PlayerRepository(
                            component.playerRemoteDataSourceProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    // The same fetch order as index 58, with the session manager added as the
                    // third argument.
                    61 -> {
                        val apiConfig = ServiceLocator.getQuaternaryService(component.clientConfig)
                        val requestProcessor = ServiceLocator.getTertiaryService(component.clientConfig)
                        PlayerRemoteDataSource(
                            requestProcessor,
                            apiConfig,
                            component.authSessionManagerProvider.get(),
                        )
                    }
                    62 -> {
                        component.clientConfig.rootScope.get<CurrencySymbols>(CurrencySymbols::class, null, null)
                        PlayerStateStore()
                    }
                    // The repository receives only the data source resolved from
                    // calendarWidgetDataSourceProvider.
                    63 -> CalendarWidgetRepository(component.calendarWidgetDataSourceProvider.get())
                    // Takes the session manager, the checked context and the location provider.
                    64 ->
                        CalendarWidgetDataSource(
                            component.authSessionManagerProvider.get(),
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.locationProviderProvider.get(),
                        )
                    // The zone provider comes from the root scope, while the repository and
                    // language resolver come from component providers.
                    65 ->
                        ScheduleLoader(
                            component.calendarWidgetRepositoryProvider.get(),
                            component.languageResolverProvider.get(),
                            component.clientConfig.rootScope.get<ZoneProvider>(ZoneProvider::class, null, null),
                        )
                    // Takes the network data source, then the secondary and primary services.
                    66 ->
                        GuestsCalendarWidgetRepository(
                            component.widgetNetworkDataSourceProvider.get(),
                            ServiceLocator.getSecondaryService(component.clientConfig),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    // The quaternary service is fetched first, then the session manager. The
                    // tertiary service goes first in the constructor call.
                    67 -> {
                        val apiConfig = ServiceLocator.getQuaternaryService(component.clientConfig)
                        val authSessionManager = component.authSessionManagerProvider.get()
                        WidgetNetworkDataSource(
                            ServiceLocator.getTertiaryService(component.clientConfig),
                            apiConfig,
                            authSessionManager,
                        )
                    }
                    68 ->
                        AlarmManagerHolder(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // Takes the repository, the secondary and primary services, and the checked
                    // context last.
                    69 ->
                        ElraNexProvider(
                            component.elraNexRepositoryProvider.get(),
                            ServiceLocator.getSecondaryService(component.clientConfig),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // The quaternary service is fetched before the tertiary one, but the tertiary
                    // service is passed first.
                    70 -> {
                        val apiConfig = ServiceLocator.getQuaternaryService(component.clientConfig)
                        ElraNexRepository(
                            ServiceLocator.getTertiaryService(component.clientConfig),
                            apiConfig,
                        )
                    }
                    // Shares the repository provider with index 69 and adds the image loader and
                    // bitmap storage, each resolved now.
                    71 ->
                        MidaTroRepository(
                            component.elraNexRepositoryProvider.get(),
                            ServiceLocator.getSecondaryService(component.clientConfig),
                            component.imageLoaderProvider.get(),
                            component.bitmapStorageProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // Takes the session manager, the checked context and the location provider.
                    72 ->
                        ImageLoader(
                            component.authSessionManagerProvider.get(),
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.locationProviderProvider.get(),
                        )
                    73 ->
                        BitmapStorage(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // A new OkHttpClient with default settings is built each time this branch
                    // runs.
                    74 -> OkHttpClient()
                    // Built with exactly the same three arguments as index 21.
                    75 ->
                        HttpCache(
                            component.appScopeProvider.get(),
                            component.appDatabaseProvider.get(),
                            component.appLogEntityConverterProvider.get(),
                        )
                    // listOf keeps this order, so a consumer that walks the list meets
                    // AuthLinkHandler first and DeepLinkHandler(4) last. A new list, with new
                    // handlers, is built on every get().
                    76 ->
                        listOf<LinkHandler>(
                            AuthLinkHandler(ServiceLocator.getQuaternaryService(component.clientConfig)),
                            DeepLinkHandler(3),
                            IxbedorUrlHandler(0),
                            IxbedorUrlHandler(1),
                            UrlRouter(component.serviceCatalogProvider.get(), component.experimentsRepositoryProvider.get()),
                            DeepLinkHandler(2),
                            DeepLinkHandler(1),
                            DeepLinkHandler(5),
                            DeepLinkHandler(4),
                        )
                    // Takes only the checked context.
                    77 ->
                        PreferenceStore(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                        )
                    // Takes the checked context and the location provider.
                    78 ->
                        OnboardingImageCache(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.locationProviderProvider.get(),
                        )
                    79 -> ItemHolder()
                    // Takes the acceleration data source and the app scope, both resolved now.
                    80 ->
                        AnalyticsTracker(
                            component.accelerationDataSourceProvider.get(),
                            component.appScopeProvider.get(),
                        )
                    // The sensor service is looked up and cast before AccelerationDataSource is
                    // created. The cast throws if the lookup returns null.
                    81 -> {
                        val context = component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) }
                        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        AccelerationDataSource()
                    }
                    82 -> ErrorReporter()
                    83 -> OrderedEntries()
                    // Resolves five collaborators eagerly: app version, OS version, value wrapper,
                    // user info and device ID. Building the device ID provider also builds the
                    // metrica repository chain.
                    84 ->
                        ExperimentRepository(
                            component.appVersionProvider.get(),
                            component.osVersionProvider.get(),
                            component.valueWrapperProvider.get(),
                            component.currentUserInfoProvider.get(),
                            component.deviceIdProvider.get(),
                        )
                    // Chain of three branches: ValueWrapper needs the player storage data source,
                    // which needs PreferenceStore, which needs the context.
                    85 ->
                        ValueWrapper(
                            component.playerStorageDataSourceProvider.get(),
                        )
                    86 ->
                        PlayerStorageDataSource(
                            component.preferenceStoreProvider.get(),
                        )
                    // The API is built now, and the primary service is added as the second
                    // argument.
                    87 ->
                        CalendarLayersRepository(
                            component.calendarLayersApiProvider.get(),
                            ServiceLocator.getPrimaryService(component.clientConfig),
                        )
                    // Unlike indices 58, 61 and 67, both services are fetched inline, tertiary
                    // first.
                    88 ->
                        CalendarLayersApi(
                            ServiceLocator.getTertiaryService(component.clientConfig),
                            ServiceLocator.getQuaternaryService(component.clientConfig),
                        )
                    89 -> SharedEventHolder()
                    // Takes the feature repository from the root scope lookup and the experiments
                    // repository.
                    90 ->
                        ExperimentsHolder(
                            component.featureRepositoryProvider.get(),
                            component.experimentsRepositoryProvider.get(),
                        )
                    // Returns the platform WebStorage instance rather than a new object.
                    91 -> WebStorage.getInstance()
                    // Returns the platform's current WebView package info. This can be null, which
                    // the Any? return type of get() allows.
                    92 -> WebView.getCurrentWebViewPackage()
                    93 -> ErrorReportConfig()
                    else -> throw AssertionError(index)
                }
            else ->
                when (index) {
                    // The shared table for every group other than 0. Its indices start again at 0,
                    // so the same index means different objects in the two tables.
                    0 -> DispatcherProvider()
                    // Uses the same static connectivity-manager helper as index 6 of group 0.
                    1 -> ConnectivityChecker(AppComponent2.getConnectivityManager(component))
                    // Takes the checked context, the language resolver and the metrica repository,
                    // all resolved now.
                    2 ->
                        ConfigBuilder(
                            component.appContextHolder.context.also { Preconditions.checkNotNullFromProvides(it) },
                            component.languageResolverProvider.get(),
                            component.appMetricaRepositoryProvider.get(),
                        )
                    // Gets the HTTP cache through httpCacheProvider, so its database and log
                    // converter chain is built first.
                    3 -> NetworkConfig(component.httpCacheProvider.get())
                    4 -> Logger()
                    else -> throw AssertionError(index)
                }
        }
}
