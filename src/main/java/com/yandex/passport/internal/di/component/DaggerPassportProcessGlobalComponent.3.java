package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.di.module.ClockModule;
import com.yandex.passport.internal.network.backend.requests.RequestFactory2;
import com.yandex.passport.internal.properties.PassportProperties2;

import io.appmetrica.analytics.IReporterYandex;
import java.util.LinkedHashMap;

public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {

        private gc.a_2 accountsBackuperProvider;

        private gc.a_2 accountsChangesAnnouncerProvider;

        private gc.a_2 accountsRemoverProvider;

        private gc.a_2 accountsSaverProvider;

        private gc.a_2 announcementReporterProvider;

        private gc.a_2 announcingHelperProvider;

        private gc.a_2 applicationDetailsProviderImplProvider;

        private gc.a_2 authenticatorProvider;

        private gc.a_2 backendReporterProvider;

        private gc.a_2 baseUrlDispatcherImplProvider;

        private gc.a_2 bindApplicationDetailsProvider;

        private gc.a_2 bindUiLanguageProvider;

        private gc.a_2 commonBackendQueryProvider;

        private gc.a_2 commonParamsProvider;

        private gc.a_2 configStorageProvider;

        private gc.a_2 contextUtilsProvider;

        private gc.a_2 coroutineDispatchersImplProvider;

        private gc.a_2 coroutineScopesImplProvider;

        private gc.a_2 corruptedAccountRepairerProvider;

        private gc.a_2 dataStoreManagerImplProvider;

        private gc.a_2 environmentReporterProvider;

        private gc.a_2 eventReporterProvider;

        private gc.a_2 experimentHolderReporterProvider;

        private gc.a_2 experimentsFilterProvider;

        private gc.a_2 experimentsOverridesProvider;

        private gc.a_2 featureFlagResolverProvider;

        private gc.a_2 flagRepositoryProvider;

        private gc.a_2 hashEncoderProvider;

        private gc.a_2 immediateAccountsRetrieverProvider;

        private gc.a_2 localeHelperProvider;

        private gc.a_2 mapOfIntegerAndBackendClientProvider;

        private gc.a_2 mapOfIntegerAndFrontendClientProvider;

        private gc.a_2 masterCredentialsProvider;

        private gc.a_2 masterTokenEncrypterProvider;

        private gc.a_2 masterTokenTombstoneManagerImplProvider;

        private gc.a_2 metricaReporterProvider;

        private gc.a_2 preferenceStorageProvider;

        private gc.a_2 provideAccountsUpdaterProvider;

        private gc.a_2 provideAnalyticalIdentifiersProvider;

        private gc.a_2 provideAnalyticsHelperProvider;

        private gc.a_2 provideAnalyticsTrackerWrapperProvider;

        private gc.a_2 provideAndroidAccountManagerHelperProvider;

        private gc.a_2 provideBackendClientChooserProvider;

        private gc.a_2 provideBackendParserProvider;

        private gc.a_2 provideBackendReporterProvider;

        private gc.a_2 provideBaseOkHttpUseCaseProvider;

        private gc.a_2 provideBaseUrlDispatcherProvider;

        private gc.a_2 provideClockProvider;

        private gc.a_2 provideCoroutineDispatchersProvider;

        private gc.a_2 provideCoroutineScopesProvider;

        private gc.a_2 provideDataStoreManagerProvider;

        private gc.a_2 provideDataStoreProvider;

        private gc.a_2 provideDatabaseHelperProvider;

        private gc.a_2 provideEventReporterProvider;

        private gc.a_2 provideExperimentsCurrentSessionProvider;

        private gc.a_2 provideExperimentsExcluderProvider;

        private gc.a_2 provideExperimentsHolderProvider;

        private gc.a_2 provideGcmSubscriptionsDaoProvider;

        private gc.a_2 provideLegacyDatabaseHelperProvider;

        private gc.a_2 provideMasterTokenTombstoneManagerProvider;

        private gc.a_2 provideOkHttpClientProvider;

        private gc.a_2 providePermissionManagerProvider;

        private gc.a_2 provideProductionBackendClientProvider;

        private gc.a_2 provideProductionFrontendClientProvider;

        private gc.a_2 provideRcBackendClientProvider;

        private gc.a_2 provideRcFrontendClientProvider;

        private gc.a_2 provideReporterProvider;

        private gc.a_2 provideRetryingOkHttpUseCaseProvider;

        private gc.a_2 provideSyncHelperProvider;

        private gc.a_2 provideTeamFrontendClientProvider;

        private gc.a_2 provideTeamProductionBackendClientProvider;

        private gc.a_2 provideTeamTestingBackendClientProvider;

        private gc.a_2 provideTeamTestingFrontendClientProvider;

        private gc.a_2 provideTestingBackendClientProvider;

        private gc.a_2 provideTestingFrontendClientProvider;

        private gc.a_2 provideTimeProvider;

        private gc.a_2 pushReporterProvider;

        private gc.a_2 pushSubscribeRequestProvider;

        private gc.a_2 pushSubscriberProvider;

        private gc.a_2 pushSubscriptionTimeDispatcherProvider;

        private gc.a_2 pushUnsubscribeRequestProvider;

        private gc.a_2 reportingFeatureProvider;

        private gc.a_2 requestCreatorProvider;

        private gc.a_2 requestFactoryProvider;

        // Builds the providers of the process-wide graph, each after the providers it depends on.
        private void initialize(AppModule appModule, DatabaseModule databaseModule, NetworkModule networkModule, ServiceModule serviceModule, Context context, IReporterYandex iReporterToInternalIReporterInstance, PassportProperties2 passportPropertiesInstance) {
            // The application context is wrapped first because most factories below take it. The
            // local copy and the field hold the same holder.
            mb.d_2 componentHolder = mb.d_2.a(context);
            setApplicationContextProvider = componentHolder;
            // The current and legacy database helpers are separate providers built from the same
            // module. Code that needs the legacy schema must take the second one.
            this.provideDatabaseHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(databaseModule, componentHolder, 0), 4));
            this.provideLegacyDatabaseHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.DaoProvider(databaseModule, setApplicationContextProvider, 4), 4));
            // The properties holder has to exist before the network client below, which depends on
            // it.
            mb.d_2 componentHolder2 = mb.d_2.a(passportPropertiesInstance);
            setPropertiesProvider = componentHolder2;
            this.provideOkHttpClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(networkModule, componentHolder2, 4), 4));
            this.provideTimeProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ClockModule(serviceModule, 1), 4));
            // This is kept in a local so that the application-details binding on the next line can
            // take it directly.
            mb.g_2 b = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.common.ServiceFactory(setApplicationContextProvider, setPropertiesProvider, 0), 4));
            this.applicationDetailsProviderImplProvider = b;
            this.bindApplicationDetailsProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ImplProvider(appModule, b, 0), 4));
            // This is not wrapped like its neighbours. Every consumer of configStorageProvider
            // receives this object as it stands.
            this.configStorageProvider = new com.yandex.passport.internal.config.ConfigComponentFactory(setApplicationContextProvider, this.provideTimeProvider, this.bindApplicationDetailsProvider, 0);
            this.featureFlagResolverProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.flags.FeatureFlag.INSTANCE, 4));
            this.provideClockProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ClockModule(serviceModule, 0), 4));
            com.yandex.passport.internal.di.module.MiscModuleProvider miscModuleProvider = new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, setApplicationContextProvider, 5);
            this.provideExperimentsExcluderProvider = miscModuleProvider;
            // The filter is built from the same excluder instance that is stored in
            // provideExperimentsExcluderProvider, so both see one source.
            this.experimentsFilterProvider = new com.yandex.passport.internal.flags.experiments.ExperimentFactory(0, miscModuleProvider);
            mb.d_2 componentHolder3 = mb.d_2.a(iReporterToInternalIReporterInstance);
            this.setIReporterInternalProvider = componentHolder3;
            mb.g_2 b4 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.ReporterProvider(componentHolder3, 0), 4));
            this.environmentReporterProvider = b4;
            this.experimentHolderReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b4, 7), 4));
            this.localeHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(setPropertiesProvider, 14), 4));
            mb.g_2 b8 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ContextUtilsFactory(setApplicationContextProvider, this.localeHelperProvider, 0), 4));
            this.contextUtilsProvider = b8;
            this.commonParamsProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b8, 6), 4));
            com.yandex.passport.internal.di.module.MiscModuleProvider miscModuleProvider2 = new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, setApplicationContextProvider, 4);
            this.provideExperimentsCurrentSessionProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(miscModuleProvider2, 4));
            // The experiments holder needs the clock, filter, reporter, common params and
            // current-session provider. All five must be assigned above this line.
            this.provideExperimentsHolderProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AccountsModuleProvider(serviceModule, setApplicationContextProvider, this.provideClockProvider, this.experimentsFilterProvider, this.experimentHolderReporterProvider, this.commonParamsProvider, this.provideExperimentsCurrentSessionProvider, 1), 4));
            this.experimentsOverridesProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(setApplicationContextProvider, 13), 4));
            // The flag repository combines static feature flags, the experiments holder, local
            // overrides and the current session. The base URL dispatcher, reporting feature and
            // push timing all depend on it, so it must come before them.
            this.flagRepositoryProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentFactory(this.featureFlagResolverProvider, this.provideExperimentsHolderProvider, this.experimentsOverridesProvider, this.provideExperimentsCurrentSessionProvider, 1), 4));
            // Base URLs depend on properties, config storage and flags. This is why the network
            // clients can only be built after the flag repository.
            this.baseUrlDispatcherImplProvider = new com.yandex.passport.internal.config.ConfigComponentFactory(this.setPropertiesProvider, this.configStorageProvider, this.flagRepositoryProvider, 1);
            this.provideBaseUrlDispatcherProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(networkModule, this.baseUrlDispatcherImplProvider, 2), 4));
            this.provideAnalyticsTrackerWrapperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, this.setIReporterInternalProvider, 0), 4));
            mb.g_2 b9 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.commonParamsProvider, this.setIReporterInternalProvider, 9), 4));
            this.metricaReporterProvider = b9;
            this.provideReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(serviceModule, b9, 5), 4));
            this.reportingFeatureProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.flagRepositoryProvider, 12), 4));
            // The event reporter is shared by the token-action, stash, backend, announcement and
            // push reporters below. Each of those pairs it with reportingFeatureProvider.
            this.eventReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.provideReporterProvider, this.commonParamsProvider, this.reportingFeatureProvider, 16), 4));
            this.tokenActionReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.eventReporterProvider, this.reportingFeatureProvider, 0), 4));
            this.provideBackendParserProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.RequestPerformerFactory(networkModule, this.provideAnalyticsTrackerWrapperProvider, this.provideClockProvider, this.tokenActionReporterProvider, 0), 4));
            this.provideBackendReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AnalyticsServiceFactory(networkModule, this.provideAnalyticsTrackerWrapperProvider, 0), 4));
            mb.g_2 b10 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.common.coroutine.CoroutineDispatchersHolder.INSTANCE, 4));
            this.coroutineDispatchersImplProvider = b10;
            mb.g_2 b12 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b10, 0), 4));
            this.coroutineScopesImplProvider = b12;
            this.provideCoroutineScopesProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b12, 2), 4));
            this.provideCoroutineDispatchersProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.coroutineDispatchersImplProvider, 10), 4));
            this.provideAnalyticalIdentifiersProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AnalyticsModuleProvider(serviceModule, this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, 0), 4));
            this.provideAnalyticsHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AnalyticsModuleProvider(serviceModule, this.setApplicationContextProvider, this.provideAnalyticalIdentifiersProvider, this.setPropertiesProvider, 1), 4));
            mb.g_2 b13 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.setPropertiesProvider, 9), 4));
            this.masterCredentialsProvider = b13;
            // The five backend clients share the same HTTP client, URL dispatcher, parser,
            // reporter, analytics, context utilities and application details. The team variants
            // also take the properties holder. Apart from that, the clients of each factory class
            // differ only in their trailing integer.
            this.provideProductionBackendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, b13, 0), 4));
            this.provideTeamProductionBackendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.setPropertiesProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 0), 4));
            this.provideTestingBackendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 6), 4));
            this.provideTeamTestingBackendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.setPropertiesProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 1), 4));
            this.provideRcBackendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 2), 4));
            int mapFactoryState = mb.f_2.b;
            // Map keys 1 to 5 name the environments. The same key must mean the same environment
            // in the frontend map at line 264, since the chooser receives both maps. Here 1 is
            // production, 2 team production, 3 testing, 4 team testing and 5 rc.
            LinkedHashMap map = m3.a_2.O(5);
            map.put(1, u5.k.h(this.provideProductionBackendClientProvider));
            map.put(2, u5.k.h(this.provideTeamProductionBackendClientProvider));
            map.put(3, u5.k.h(this.provideTestingBackendClientProvider));
            map.put(4, u5.k.h(this.provideTeamTestingBackendClientProvider));
            map.put(5, u5.k.h(this.provideRcBackendClientProvider));
            // Only this map wrapper is kept in a field. The individual client providers are
            // reached through it by key.
            this.mapOfIntegerAndBackendClientProvider = new mb.f_2(map);
            this.uiLanguageProviderImplProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.setApplicationContextProvider, this.localeHelperProvider, 27), 4));
            this.bindUiLanguageProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ImplProvider(appModule, this.uiLanguageProviderImplProvider, 1), 4));
            this.tldResolverProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.common.CommonCoroutines.INSTANCE, 4));
            // The frontend clients need the UI language and the top-level-domain resolver, so
            // those two are assigned just above.
            this.provideProductionFrontendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 1), 4));
            this.provideTestingFrontendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 7), 4));
            this.provideTeamFrontendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 4), 4));
            this.provideTeamTestingFrontendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 5), 4));
            this.provideRcFrontendClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 3), 4));
            // Entries go in as 1, 3, 2, 4, 5, so iterating this LinkedHashMap visits them in a
            // different order from the backend map. Lookups by key are unaffected.
            LinkedHashMap map1 = m3.a_2.O(5);
            map1.put(1, u5.k.h(this.provideProductionFrontendClientProvider));
            map1.put(3, u5.k.h(this.provideTestingFrontendClientProvider));
            map1.put(2, u5.k.h(this.provideTeamFrontendClientProvider));
            map1.put(4, u5.k.h(this.provideTeamTestingFrontendClientProvider));
            map1.put(5, u5.k.h(this.provideRcFrontendClientProvider));
            this.mapOfIntegerAndFrontendClientProvider = new mb.f_2(map1);
            // The chooser takes both environment maps. Each key present in one map is also present
            // in the other.
            this.provideBackendClientChooserProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkClientFactory(networkModule, this.mapOfIntegerAndBackendClientProvider, this.mapOfIntegerAndFrontendClientProvider, 0), 4));
            this.preferenceStorageProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(setApplicationContextProvider, 4), 4));
            // The master-token encrypter uses the same preference storage that the account manager
            // helper and backuper use later.
            this.masterTokenEncrypterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.common.ServiceFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, 1), 4));
            this.provideEventReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, this.provideAnalyticsTrackerWrapperProvider, 3), 4));
            this.stashReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 28), 4));
            mb.g_2 b15 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.setApplicationContextProvider, 11), 4));
            this.provideDataStoreProvider = b15;
            mb.g_2 b16 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b15, 11), 4));
            this.dataStoreManagerImplProvider = b16;
            this.provideDataStoreManagerProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b16, 3), 4));
            // The tombstone manager is built on the data store manager, which is built on the data
            // store. These three lines must stay in this order.
            mb.g_2 b17 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ContextUtilsFactory(this.provideDataStoreManagerProvider, this.bindApplicationDetailsProvider, 1), 4));
            this.masterTokenTombstoneManagerImplProvider = b17;
            this.provideMasterTokenTombstoneManagerProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(networkModule, b17, 3), 4));
            // The account manager helper takes eight dependencies, including the encrypter, stash
            // reporter and tombstone manager. All of them are assigned above.
            this.provideAndroidAccountManagerHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AccountManagerModuleProvider(serviceModule, this.setApplicationContextProvider, this.masterTokenEncrypterProvider, this.provideEventReporterProvider, this.stashReporterProvider, this.preferenceStorageProvider, this.provideClockProvider, this.provideMasterTokenTombstoneManagerProvider, 0), 4));
            this.provideBaseOkHttpUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkClientFactory(networkModule, this.provideCoroutineDispatchersProvider, this.provideOkHttpClientProvider, 1), 4));
            // The retrying use case wraps the base OkHttp use case, so the base one must be
            // assigned first.
            this.provideRetryingOkHttpUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkClientFactory(networkModule, this.provideCoroutineDispatchersProvider, this.provideBaseOkHttpUseCaseProvider, 2), 4));
            this.backendReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 16), 4));
            this.requestCreatorProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.provideBaseUrlDispatcherProvider, 15), 4));
            this.commonBackendQueryProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.provideAnalyticalIdentifiersProvider, this.bindApplicationDetailsProvider, this.provideClockProvider, 8), 4));
            // This is assigned without the wrapper used elsewhere, like the request factories at
            // lines 303 and 306. Each request provider that takes it gets the same factory object.
            this.requestFactoryProvider = new RequestFactory2(this.requestCreatorProvider, this.commonBackendQueryProvider, 0);
            // The revoke request is kept in b18 and passed straight into the revoke use case
            // below.
            mb.g_2 b18 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider, 25), 4));
            this.revokeMasterTokenRequestProvider = b18;
            this.tryGetMasterCredentialsByAccountProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(this.provideCoroutineDispatchersProvider, this.masterCredentialsProvider, this.provideAndroidAccountManagerHelperProvider, 9), 4));
            this.revokeMasterTokenUseCaseProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.DependencyProvider(this.provideCoroutineDispatchersProvider, b18, this.tryGetMasterCredentialsByAccountProvider, this.masterCredentialsProvider, this.tokenActionReporterProvider, 16), 4));
            this.revokeMasterTokenWrapperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(this.revokeMasterTokenUseCaseProvider, 3), 4));
            // The authenticator reaches token revocation only through the wrapper. It therefore
            // needs the request, credential lookup and use case assigned first.
            this.authenticatorProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.setApplicationContextProvider, this.revokeMasterTokenWrapperProvider, this.provideDatabaseHelperProvider, 3), 4));
            this.announcementReporterProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 13), 4));
            this.announcingHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.setApplicationContextProvider, this.provideClockProvider, this.announcementReporterProvider, this.provideAnalyticalIdentifiersProvider, 3), 4));
            this.provideSyncHelperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceProviderFactory(serviceModule, this.setApplicationContextProvider, this.provideClockProvider, 3), 4));
            // This object is created empty here so that the backuper on the next line can take it
            // as a dependency. Without it the backuper would receive null.
            this.accountsChangesAnnouncerProvider = new mb.b_2();
            this.accountsBackuperProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(this.provideAndroidAccountManagerHelperProvider, this.provideDatabaseHelperProvider, this.provideSyncHelperProvider, this.accountsChangesAnnouncerProvider, this.preferenceStorageProvider, this.provideEventReporterProvider, 0), 4));
            this.providePermissionManagerProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, this.setApplicationContextProvider, 6), 4));
            // The subscribe and unsubscribe requests use request factories with the same inputs,
            // separated by their trailing integers. Each factory is paired with its own request
            // provider.
            this.requestFactoryProvider2 = new com.yandex.passport.internal.common.ServiceFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 27);
            mb.g_2 b19 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider2, 23), 4));
            this.pushSubscribeRequestProvider = b19;
            this.requestFactoryProvider3 = new com.yandex.passport.internal.common.ServiceFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 28);
            mb.g_2 b20 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider3, 24), 4));
            this.pushUnsubscribeRequestProvider = b20;
            mb.g_2 b21 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.DaoProvider(databaseModule, this.provideDatabaseHelperProvider, 3), 4));
            this.provideGcmSubscriptionsDaoProvider = b21;
            this.pushSubscriptionTimeDispatcherProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.provideClockProvider, this.flagRepositoryProvider, 8), 4));
            this.hashEncoderProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.util.PassportUtils.INSTANCE, 4));
            mb.g_2 b22 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 25), 4));
            this.pushReporterProvider = b22;
            // The push subscriber takes the subscribe and unsubscribe requests, the subscriptions
            // DAO and the push reporter through their locals b19 to b22. Those locals must be
            // assigned before this line.
            mb.g_2 b23 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.PrimaryServiceFactory(b19, b20, b21, this.pushSubscriptionTimeDispatcherProvider, this.hashEncoderProvider, this.preferenceStorageProvider, b22, 1), 4));
            this.pushSubscriberProvider = b23;
            // Like the announcer above, this object is created before the repairer, saver and
            // remover that take it. Those three therefore share this one instance.
            this.provideAccountsUpdaterProvider = new mb.b_2();
            // The corrupted-account repairer needs the accounts updater, the backend chooser and
            // the legacy database helper. The chooser is why every backend and frontend client is
            // built earlier.
            this.corruptedAccountRepairerProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideAccountsUpdaterProvider, this.provideBackendClientChooserProvider, this.provideLegacyDatabaseHelperProvider, this.provideEventReporterProvider, 2), 4));
            // The immediate accounts retriever depends on the backuper and the repairer. The
            // remover at the end reaches it through b24.
            mb.g_2 b24 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(this.provideAndroidAccountManagerHelperProvider, this.provideDatabaseHelperProvider, this.accountsBackuperProvider, this.corruptedAccountRepairerProvider, this.provideEventReporterProvider, this.provideClockProvider, 1), 4));
            this.immediateAccountsRetrieverProvider = b24;
            this.ssoApplicationsResolverProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.setApplicationContextProvider, this.provideEventReporterProvider, 11), 4));
            // The SSO disabler reads properties and flags. It is kept in b25 as well as in its
            // field.
            mb.g_2 b25 = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.setPropertiesProvider, this.flagRepositoryProvider, 12), 4));
            this.ssoDisablerProvider = b25;
            this.ssoContentProviderClientProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.setApplicationContextProvider, this.provideEventReporterProvider, this.ssoApplicationsResolverProvider, 21), 4));
            // The saver and the remover both use the updater instance from line 317 and the
            // retriever from line 319.
            this.accountsSaverProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.provideAccountsUpdaterProvider, this.immediateAccountsRetrieverProvider, this.provideEventReporterProvider, 2), 4));
            this.accountsRemoverProvider = mb.c_2.b(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.setApplicationContextProvider, b24, this.provideAccountsUpdaterProvider, this.provideEventReporterProvider, 1), 4));
        }
    }
}
