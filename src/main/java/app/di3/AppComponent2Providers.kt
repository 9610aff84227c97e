/*
 * Gives AppComponent2's untyped provider fields typed names, with each getter casting one field to
 * Provider of the type its SwitchProvider case builds. Generic casts are erased at run time, so
 * the file-level suppression hides them, and a field that holds a provider of another type fails
 * only where a caller uses the value it returns. Several fields are read under more than one name,
 * so those callers share one provider object. ServiceComponent and ScreenComponent fields get the
 * same treatment at the end, and a few getters return a stored module or build a provider on each
 * read.
 */
@file:Suppress("UNCHECKED_CAST")

package app.di3

// The names under which the bindings read AppComponent2's providers; each is the provider whose
// SwitchProvider case builds that type (index in the field name).

import javax.inject.Provider
import app.context.AppContextHolder
import v4.AppEnvironment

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
import okhttp3.OkHttpClient
import app.share.ToastManager
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import app.coroutine.AuthSessionManager
import app.person.PersonUseCase as ZoneProvider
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

/**
 * The getters mostly follow the field indexes from provider0 upward, but the index in each field
 * name, not the order of these lines, decides what a getter returns.
 */
val AppComponent2.appStartupProvider: Provider<AppStartup> get() = provider0 as Provider<AppStartup>
val AppComponent2.dependenciesProvider: Provider<AppDependencies> get() = provider1 as Provider<AppDependencies>
/**
 * Field 2 is also read as authRepositoryProvider and authSessionProvider, so all three names hand
 * out the same Provider object for AuthSessionManager.
 */
val AppComponent2.authSessionManagerProvider: Provider<AuthSessionManager> get() = provider2 as Provider<AuthSessionManager>
/**
 * This has the same type as passportSessionProvider, which M_2 aliases, but it reads field 3
 * rather than 47, so the two names reach different providers.
 */
val AppComponent2.passportApiProvider: Provider<com.yandex.passport.internal.impl.PassportApiImpl> get() = provider3 as Provider<com.yandex.passport.internal.impl.PassportApiImpl>
/**
 * Field 4 is also read as timerServiceProvider and errorTrackerProvider, each typed as
 * CountryRepository, so those names share this provider.
 */
val AppComponent2.countryRepositoryProvider: Provider<CountryRepository> get() = provider4 as Provider<CountryRepository>
val AppComponent2.cookieManagerProvider: Provider<CookieManager> get() = provider5 as Provider<CookieManager>
val AppComponent2.locationProviderProvider: Provider<LocationProvider> get() = provider6 as Provider<LocationProvider>
val AppComponent2.appScopeProvider: Provider<AppScope> get() = provider7 as Provider<AppScope>
val AppComponent2.locationPreferencesProvider: Provider<LocationPreferences> get() = provider8 as Provider<LocationPreferences>
val AppComponent2.toastManagerProvider: Provider<ToastManager> get() = provider9 as Provider<ToastManager>
/**
 * Field 10 is read again as routerProvider below, and SharedRouter is only an import alias of
 * app.navigation.Router, so both names give the same type.
 */
val AppComponent2.sharedRouterProvider: Provider<SharedRouter> get() = provider10 as Provider<SharedRouter>
val AppComponent2.deeplinkManagerProvider: Provider<DeeplinkManager> get() = provider11 as Provider<DeeplinkManager>
val AppComponent2.analyticSenderProvider: Provider<AppMetricaLogger> get() = provider12 as Provider<AppMetricaLogger>
val AppComponent2.appVersionProvider: Provider<AppVersionProvider> get() = provider13 as Provider<AppVersionProvider>
val AppComponent2.versionNameProvider: Provider<String> get() = provider14 as Provider<String>
/**
 * On the JVM, get() returns a boxed Integer here, which Kotlin unboxes wherever an Int is needed.
 */
val AppComponent2.versionCodeProvider: Provider<Int> get() = provider15 as Provider<Int>
val AppComponent2.osVersionProvider: Provider<OsVersionProvider> get() = provider16 as Provider<OsVersionProvider>
val AppComponent2.deviceIdProvider: Provider<DeviceIdProvider> get() = provider17 as Provider<DeviceIdProvider>
/**
 * This reads field 20, the Storage provider, under this name; go by the type argument, not the
 * property name.
 */
val AppComponent2.debugBuildProvider: Provider<Storage> get() = provider20 as Provider<Storage>
/**
 * Fields 18 and 19 follow 20 in this list but keep their own indexes: the AppMetrica repository
 * and its store.
 */
val AppComponent2.appMetricaRepositoryProvider: Provider<AppMetricaRepository> get() = provider18 as Provider<AppMetricaRepository>
val AppComponent2.appMetricaStoreDataSourceProvider: Provider<AppMetricaStoreDataSource> get() = provider19 as Provider<AppMetricaStoreDataSource>
val AppComponent2.httpCacheProvider: Provider<HttpCache> get() = provider21 as Provider<HttpCache>
val AppComponent2.appDatabaseProvider: Provider<AppDatabase> get() = provider22 as Provider<AppDatabase>
val AppComponent2.appLogEntityConverterProvider: Provider<AppLogEntityConverter> get() = provider23 as Provider<AppLogEntityConverter>
val AppComponent2.appLogWriterProvider: Provider<AppLogWriter> get() = provider24 as Provider<AppLogWriter>
val AppComponent2.currentUserInfoProvider: Provider<CurrentUserInfoProvider> get() = provider25 as Provider<CurrentUserInfoProvider>
/**
 * The custom hosts repository and its disk data source sit in fields 26 and 27.
 */
val AppComponent2.customHostsRepositoryProvider: Provider<CustomHostsRepository> get() = provider26 as Provider<CustomHostsRepository>
val AppComponent2.customHostsDiskDataSourceProvider: Provider<CustomHostsDiskDataSource> get() = provider27 as Provider<CustomHostsDiskDataSource>
/**
 * FeatureRepository here is layout.FeatureRepository through the import, not the
 * app.content.FeatureRepository interface.
 */
val AppComponent2.featureRepositoryProvider: Provider<FeatureRepository> get() = provider28 as Provider<FeatureRepository>
/**
 * Field 29 is read again as timezoneManagerProvider, and TimezoneRepository is the import alias of
 * app.timezone.TimezoneManager.
 */
val AppComponent2.timezoneRepositoryProvider: Provider<TimezoneRepository> get() = provider29 as Provider<TimezoneRepository>
val AppComponent2.skippedTimezonesStoreProvider: Provider<SkippedTimezonesStore> get() = provider30 as Provider<SkippedTimezonesStore>
/**
 * Under the name applicationKeyProvider this gives the Xiva subscriber of field 31; as with
 * pushKeyProvider and contextKeyProvider, the type argument says what the provider holds.
 */
val AppComponent2.applicationKeyProvider: Provider<XivaSubscriber> get() = provider31 as Provider<XivaSubscriber>
val AppComponent2.messagingRepositoryProvider: Provider<MessagingRepository> get() = provider32 as Provider<MessagingRepository>
val AppComponent2.pushControllerProvider: Provider<PushController> get() = provider33 as Provider<PushController>
val AppComponent2.pushKeyProvider: Provider<FirebaseMessaging> get() = provider34 as Provider<FirebaseMessaging>
val AppComponent2.histogramsManagerProvider: Provider<HistogramsManager> get() = provider35 as Provider<HistogramsManager>
val AppComponent2.notificationChannelsManagerProvider: Provider<NotificationChannelsManager> get() = provider36 as Provider<NotificationChannelsManager>
val AppComponent2.pushDiskDataSourceProvider: Provider<PushNotificationsDiskDataSource> get() = provider37 as Provider<PushNotificationsDiskDataSource>
val AppComponent2.notificationManagerProvider: Provider<NotificationManager> get() = provider38 as Provider<NotificationManager>
/**
 * Field 39 is read again as servicesRepositoryProvider, so the service catalog name and the
 * services repository name share one provider.
 */
val AppComponent2.serviceCatalogProvider: Provider<ServiceCatalog> get() = provider39 as Provider<ServiceCatalog>
val AppComponent2.experimentsRepositoryProvider: Provider<ExperimentsRepository> get() = provider40 as Provider<ExperimentsRepository>
val AppComponent2.experimentsLocalDataSourceProvider: Provider<ExperimentsLocalDataSource> get() = provider41 as Provider<ExperimentsLocalDataSource>
val AppComponent2.databaseHelperProvider: Provider<DatabaseHelper> get() = provider42 as Provider<DatabaseHelper>
val AppComponent2.serviceFormatterProvider: Provider<ServiceFormatter> get() = provider43 as Provider<ServiceFormatter>
val AppComponent2.languageResolverProvider: Provider<LanguageResolver> get() = provider44 as Provider<LanguageResolver>
val AppComponent2.contextKeyProvider: Provider<NotificationDependencies> get() = provider45 as Provider<NotificationDependencies>
/**
 * This is internal, so only this module sees it by this name; field 46 is also public as
 * calendarResourceRepositoryProvider, the name the calendar web view reads.
 */
internal val AppComponent2.accountKeyProvider: Provider<CalendarResourceManager> get() = provider46 as Provider<CalendarResourceManager>
val AppComponent2.passportSessionProvider: Provider<M_2> get() = provider47 as Provider<M_2>
val AppComponent2.calendarResourcesProvider: Provider<CalendarResourcesProvider> get() = provider48 as Provider<CalendarResourcesProvider>
/**
 * Initializer, like AppStartup and AppDependencies, has no import, so it resolves to the class of
 * that name in this package.
 */
val AppComponent2.appInitializersProvider: Provider<Initializer> get() = provider49 as Provider<Initializer>
/**
 * The three car event formatters take fields 52 to 54, one provider each.
 */
val AppComponent2.carEventUserFormatterProvider: Provider<CarEventUserFormatter> get() = provider52 as Provider<CarEventUserFormatter>
val AppComponent2.carEventUserDecisionFormatterProvider: Provider<CarEventUserDecisionFormatter> get() = provider53 as Provider<CarEventUserDecisionFormatter>
val AppComponent2.carEventActionsFormatterProvider: Provider<CarEventActionsFormatter> get() = provider54 as Provider<CarEventActionsFormatter>
val AppComponent2.fetchDataSourceProvider: Provider<FetchDataSource> get() = provider58 as Provider<FetchDataSource>
/**
 * Fields 60 and 62 hold the player repository and the state store that PlaybackCoordinator, built
 * by case 59, joins.
 */
val AppComponent2.playerRepositoryProvider: Provider<PlayerRepository> get() = provider60 as Provider<PlayerRepository>
val AppComponent2.playerRemoteDataSourceProvider: Provider<PlayerRemoteDataSource> get() = provider61 as Provider<PlayerRemoteDataSource>
val AppComponent2.playerStateStoreProvider: Provider<PlayerStateStore> get() = provider62 as Provider<PlayerStateStore>
// Case 65 (ScheduleLoader) reads the repository it calls fetchCalendarWidget on: case 66's, not case 63's.
val AppComponent2.calendarWidgetRepositoryProvider: Provider<GuestsCalendarWidgetRepository> get() = provider66 as Provider<GuestsCalendarWidgetRepository>
/**
 * This is Eg.CalendarWidgetDataSource, not the app.widgets.calendar data source; three
 * CalendarWidgetRepository classes are imported under aliases, so check the import before changing
 * a type here.
 */
val AppComponent2.calendarWidgetDataSourceProvider: Provider<CalendarWidgetDataSource> get() = provider64 as Provider<CalendarWidgetDataSource>
val AppComponent2.widgetNetworkDataSourceProvider: Provider<WidgetNetworkDataSource> get() = provider67 as Provider<WidgetNetworkDataSource>
/**
 * ElraNexRepository is app.widgets.guests.CalendarWidgetRepository under an alias, the third class
 * of that simple name in this file.
 */
val AppComponent2.elraNexRepositoryProvider: Provider<ElraNexRepository> get() = provider70 as Provider<ElraNexRepository>
val AppComponent2.imageLoaderProvider: Provider<ImageLoader> get() = provider72 as Provider<ImageLoader>
val AppComponent2.bitmapStorageProvider: Provider<BitmapStorage> get() = provider73 as Provider<BitmapStorage>
val AppComponent2.preferenceStoreProvider: Provider<PreferenceStore> get() = provider77 as Provider<PreferenceStore>
val AppComponent2.accelerationDataSourceProvider: Provider<AccelerationDataSource> get() = provider81 as Provider<AccelerationDataSource>
val AppComponent2.valueWrapperProvider: Provider<ValueWrapper> get() = provider85 as Provider<ValueWrapper>
val AppComponent2.playerStorageDataSourceProvider: Provider<PlayerStorageDataSource> get() = provider86 as Provider<PlayerStorageDataSource>
/**
 * This is internal like accountKeyProvider, so code outside this module cannot read field 88 by
 * this name.
 */
internal val AppComponent2.calendarLayersApiProvider: Provider<CalendarLayersApi> get() = provider88 as Provider<CalendarLayersApi>

// The calendar web view reads these under its own names.
val AppComponent2.calendarResourceRepositoryProvider: Provider<CalendarResourceManager> get() = provider46 as Provider<CalendarResourceManager>
/**
 * This is a second name for field 2, read by the calendar web view.
 */
val AppComponent2.authRepositoryProvider: Provider<AuthSessionManager> get() = provider2 as Provider<AuthSessionManager>
/**
 * The calendar web view gets the OkHttpClient of field 74 only through this name.
 */
val AppComponent2.httpClientProvider: Provider<OkHttpClient> get() = provider74 as Provider<OkHttpClient>
/**
 * This is the calendar web view's name for field 39, the service catalog.
 */
val AppComponent2.servicesRepositoryProvider: Provider<ServiceCatalog> get() = provider39 as Provider<ServiceCatalog>
// The auth web view reads the interval timer under this name.
val AppComponent2.timerServiceProvider: Provider<CountryRepository> get() = provider4 as Provider<CountryRepository>

// The second table of SwitchProvider (group 1) has no stored fields; its providers are made on use.
val AppComponent2.loggerProvider: Provider<Logger> get() = SwitchProvider(this, 4, 1) as Provider<Logger>

// The web-service page's creation callback (WebServiceModelLambda) reads these under its own names.
val AppComponent2.authSessionProvider: Provider<AuthSessionManager> get() = provider2 as Provider<AuthSessionManager>
/**
 * This is not a provider: it returns the component's clientConfig itself, so every read gives the
 * same AppEnvironment object for as long as that field holds it.
 */
val AppComponent2.coreModule: AppEnvironment get() = clientConfig
/**
 * Likewise, this returns the stored appContextHolder module itself rather than a provider.
 */
val AppComponent2.applicationContextModule: AppContextHolder get() = appContextHolder
/**
 * This is field 10 again, with the same type as sharedRouterProvider, written under its unaliased
 * name.
 */
val AppComponent2.routerProvider: Provider<app.navigation.Router> get() = provider10 as Provider<app.navigation.Router>
/**
 * This is field 29 again, for the web-service page's creation callback.
 */
val AppComponent2.timezoneManagerProvider: Provider<TimezoneRepository> get() = provider29 as Provider<TimezoneRepository>
/**
 * This is field 82, typed by its full name dg.ErrorReporter, the same class the import brings in.
 */
val AppComponent2.errorReporterProvider: Provider<dg.ErrorReporter> get() = provider82 as Provider<dg.ErrorReporter>
/**
 * This is field 4 once more, so the error tracker, timer service and country repository names all
 * give one CountryRepository provider.
 */
val AppComponent2.errorTrackerProvider: Provider<CountryRepository> get() = provider4 as Provider<CountryRepository>
/**
 * No field backs this: each read makes a new Provider, and each get() on it calls
 * ServiceLocator.getPrimaryService with the clientConfig the component holds at that moment.
 * Whether callers share one reporter depends on that method.
 */
val AppComponent2.analyticsReporterProvider: Provider<analytics.AnalyticsReporter>
    get() = Provider { app.launch.ServiceLocator.getPrimaryService(clientConfig) }

// The retained graph's web-page repositories (ServiceFactory group 0, indexes 8, 11 and 10).
val ServiceComponent.syncRepositoryProvider: Provider<app.share.SyncRepository> get() = loggerProvider as Provider<app.share.SyncRepository>
/**
 * These read ServiceComponent's own fields. The AppComponent2 extension named loggerProvider does
 * not apply to a ServiceComponent receiver, so syncRepositoryProvider gets the component's field,
 * and notifierProvider and analyticsProvider here likewise belong to that component.
 */
val ServiceComponent.preferenceRepositoryProvider: Provider<app.share.PreferenceRepository> get() = notifierProvider as Provider<app.share.PreferenceRepository>
val ServiceComponent.userRepositoryProvider: Provider<app.share.UserRepository> get() = analyticsProvider as Provider<app.share.UserRepository>

// The page's dispatcher factory and connectivity checker (SwitchProvider group 1, cases 0 and 1).
val ScreenComponent.dispatcherFactoryProvider: Provider<eg.DispatcherProvider> get() = presenterProvider as Provider<eg.DispatcherProvider>
/**
 * routerProvider here is ScreenComponent's own field, not the AppComponent2.routerProvider
 * extension above, which has a different receiver; this getter types it as the connectivity
 * checker.
 */
val ScreenComponent.connectivityCheckerProvider: Provider<app.obroto.ConnectivityChecker> get() = routerProvider as Provider<app.obroto.ConnectivityChecker>
