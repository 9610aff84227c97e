package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDependencyFactory;
import com.yandex.passport.internal.account.AccountDependencyFactory;
import com.yandex.passport.internal.account.AccountHelperFactory;
import com.yandex.passport.internal.analytics.AnalyticsDependencyFactory;
import com.yandex.passport.internal.analytics.AnalyticsHelperFactory;
import com.yandex.passport.internal.badges.BackendRequestFactory;
import com.yandex.passport.internal.badges.BadgesDependencyFactory;
import com.yandex.passport.internal.common.CommonDependencyFactory;
import com.yandex.passport.internal.config.ConfigDependencyFactory;
import com.yandex.passport.internal.config.ConfigUseCaseFactory;
import com.yandex.passport.internal.core.accounts.AccountSynchronizerFactory;
import com.yandex.passport.internal.core.accounts.AccountsDependencyFactory;
import com.yandex.passport.internal.di.module.AccountsRetrieverModuleFactory;
import com.yandex.passport.internal.di.module.AccountsUpdaterModuleFactory;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.DatabaseDaoFactory;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.DatabaseModuleFactory;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.NetworkModuleFactory;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.di.module.ServiceModuleFactory;
import com.yandex.passport.internal.network.backend.requests.ReporterDependencyFactory;
import com.yandex.passport.internal.network.backend.requests.RequestUseCaseFactory;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.provider.ProviderHelperFactory;
import com.yandex.passport.internal.push.PushDependencyFactory;
import com.yandex.passport.internal.push.PushSchedulingFactory;
import com.yandex.passport.internal.report.reporters.ReportersDependencyFactory;
import com.yandex.passport.internal.sso.announcing.AnnouncingDependencyFactory;
import com.yandex.passport.internal.ui.sloth.SwitchingProvider;
import com.yandex.passport.internal.upgrader.UpgraderDependencyFactory;
import com.yandex.passport.internal.usecase.UseCaseDependencyFactory;

import io.appmetrica.analytics.IReporterYandex;

public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {

        private gc.a_2 accountLastActionHelperProvider;

        private gc.a_2 accountSynchronizerProvider;

        private gc.a_2 accountTrackerProvider;

        private gc.a_2 accountUpgradeReporterProvider;

        private gc.a_2 accountsBackuperProvider;

        private gc.a_2 accountsChangesAnnouncerProvider;

        private gc.a_2 accountsChangesSelfAnnouncerProvider;

        private gc.a_2 accountsRemoverProvider;

        private gc.a_2 accountsSaverProvider;

        private gc.a_2 announcingHelperProvider;

        private gc.a_2 appBindReporterProvider;

        private gc.a_2 authByCookieUseCaseProvider;

        private gc.a_2 authByTrackReporterProvider;

        private gc.a_2 authSdkProviderHelperProvider;

        private gc.a_2 authorizationInTrackHelperProvider;

        private gc.a_2 authorizationReporterProvider;

        private gc.a_2 authorizeByPasswordRequestProvider;

        private gc.a_2 authorizeByPasswordUseCaseProvider;

        private gc.a_2 authorizeByXTokenRequestProvider;

        private gc.a_2 backendReporterProvider;

        private gc.a_2 bindApplicationDetailsProvider;

        private gc.a_2 bindUiLanguageProvider;

        private gc.a_2 bootstrapHelperProvider;

        private gc.a_2 checkLinkageRequestProvider;

        private gc.a_2 checkLocationIdUseCaseProvider;

        private gc.a_2 clientTokenDroppingInteractorProvider;

        private gc.a_2 commonBackendQueryProvider;

        private gc.a_2 completeStatusRequestProvider;

        private gc.a_2 configReporterProvider;

        private gc.a_2 configStorageProvider;

        private gc.a_2 contextUtilsProvider;

        private gc.a_2 corruptedAccountRepairerProvider;

        private gc.a_2 currentAccountAnalyticsHelperProvider;

        private gc.a_2 currentAccountManagerProvider;

        private gc.a_2 diaryArgumentsRecorderProvider;

        private gc.a_2 diaryEntityRecorderProvider;

        private gc.a_2 diaryRecorderProvider;

        private gc.a_2 diaryReporterProvider;

        private gc.a_2 domikStatefulReporterProvider;

        private gc.a_2 eventReporterProvider;

        private gc.a_2 experimentReporterProvider;

        private gc.a_2 experimentsFetcherProvider;

        private gc.a_2 experimentsOverridesProvider;

        private gc.a_2 experimentsParserProvider;

        private gc.a_2 experimentsRequestProvider;

        private gc.a_2 experimentsUpdaterProvider;

        private gc.a_2 fetchAndSaveMasterAccountUseCaseProvider;

        private gc.a_2 fetchMasterAccountUseCaseProvider;

        private gc.a_2 flagRepositoryProvider;

        private gc.a_2 getAllUserInfoUseCaseProvider;

        private gc.a_2 getAuthorizationUrlReporterProvider;

        private gc.a_2 getClientOrMasterTokenByMasterTokenRequestProvider;

        private gc.a_2 getConfigRequestProvider;

        private gc.a_2 getConfigUseCaseProvider;

        private gc.a_2 getMasterTokenByCookieRequestProvider;

        private gc.a_2 getMasterTokenByMasterTokenUseCaseProvider;

        private gc.a_2 getPush2faCodeRequestProvider;

        private gc.a_2 getUserInfoRequestProvider;

        private gc.a_2 greatAgainPushSubscriptionManagerProvider;

        private gc.a_2 hashEncoderProvider;

        private gc.a_2 immediateAccountsRetrieverProvider;

        private gc.a_2 internalProviderHelperProvider;

        private gc.a_2 linkageCandidateFinderProvider;

        private gc.a_2 linkagePerformerProvider;

        private gc.a_2 linkageRefresherProvider;

        private gc.a_2 linkageUpdaterProvider;

        private gc.a_2 loadAccountsUseCaseProvider;

        private gc.a_2 loginControllerProvider;

        private gc.a_2 masterCredentialsProvider;

        private gc.a_2 masterTokenRotationReporterProvider;

        private gc.a_2 masterTokenRotationUseCaseProvider;

        private gc.a_2 notificationHelperProvider;

        private gc.a_2 passportPushRegistrationUseCaseProvider;

        private gc.a_2 personProfileHelperProvider;

        private gc.a_2 preferenceStorageProvider;

        private gc.a_2 processAuthorizationResultUseCaseProvider;

        private gc.a_2 provideAccountsRetrieverProvider;

        private gc.a_2 provideAccountsUpdaterProvider;

        private gc.a_2 provideAnalyticalIdentifiersProvider;

        private gc.a_2 provideAnalyticsHelperProvider;

        private gc.a_2 provideAnalyticsTrackerWrapperProvider;

        private gc.a_2 provideAndroidAccountManagerHelperProvider;

        private gc.a_2 provideBackendClientChooserProvider;

        /**
         * Second stage of the component's wiring. Every provider read here through a field must
         * already be assigned, either by an earlier stage or higher up in this method. A factory
         * gets whatever the field holds at the moment it is built, so a field that is still
         * unassigned there is passed on as null. The steps run in dependency order, and moving one
         * above the line that assigns what it reads changes what it is given. The method fills the
         * two delegates below exactly once and throws if run again on the same instance.
         */
        private void initialize2(AppModule appModule,
                DatabaseModule databaseModule,
                NetworkModule networkModule,
                ServiceModule serviceModule,
                Context context,
                IReporterYandex reporterYandex,
                PassportProperties2 passportProperties) {
            mb.g_2 accountLastActionHelper = mb.c_2.b(new SwitchingProvider(new CommonDependencyFactory(this.provideDatabaseHelperProvider, this.provideClockProvider, 5), 4));
            this.accountLastActionHelperProvider = accountLastActionHelper;
            // accountLastActionHelper is passed as the local built at 219. The saver, remover and
            // retriever fields must already be set by an earlier stage.
            mb.g_2 ssoAccountsSyncHelper = mb.c_2.b(new SwitchingProvider(new PushDependencyFactory(this.accountsSaverProvider, this.accountsRemoverProvider, this.immediateAccountsRetrieverProvider, accountLastActionHelper, this.ssoContentProviderClientProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.tokenActionReporterProvider), 4));
            this.ssoAccountsSyncHelperProvider = ssoAccountsSyncHelper;
            // This takes the sync helper built at 221, so the announcer always comes after it.
            mb.g_2 ssoAnnouncer = mb.c_2.b(new SwitchingProvider(new AnnouncingDependencyFactory(this.setApplicationContextProvider, this.ssoApplicationsResolverProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.ssoContentProviderClientProvider, ssoAccountsSyncHelper), 4));
            this.ssoAnnouncerProvider = ssoAnnouncer;
            // ssoAccountsSyncHelperProvider is read from the field, so it must stay below its
            // assignment at 222. The announcer is passed as the local built at 223.
            mb.g_2 ssoBootstrapHelper = mb.c_2.b(new SwitchingProvider(new ConfigDependencyFactory(this.ssoApplicationsResolverProvider, ssoAnnouncer, this.ssoAccountsSyncHelperProvider), 4));
            this.ssoBootstrapHelperProvider = ssoBootstrapHelper;
            // The bootstrap helper depends on the SSO bootstrap helper from 225 and on
            // preferenceStorageProvider, which must already be set.
            mb.g_2 bootstrapHelper = mb.c_2.b(new SwitchingProvider(new BadgesDependencyFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, ssoBootstrapHelper, this.ssoDisablerProvider, 2), 4));
            this.bootstrapHelperProvider = bootstrapHelper;
            // The accounts retriever is built only after the bootstrap helper at 227, because it
            // takes that helper directly. Many providers below read
            // provideAccountsRetrieverProvider, so this step has to come before all of them.
            this.provideAccountsRetrieverProvider = mb.c_2.b(new SwitchingProvider(new AccountsRetrieverModuleFactory(serviceModule, this.immediateAccountsRetrieverProvider, bootstrapHelper, 2), 4));
            mb.g_2 pushAvailabilityDetector = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.setApplicationContextProvider, 20), 4));
            this.pushAvailabilityDetectorProvider = pushAvailabilityDetector;
            // This reads provideAccountsRetrieverProvider, which was set at 229. Moving this line
            // above 229 would pass whatever the field held before then.
            mb.g_2 greatAgainPushSubscriptionManager = mb.c_2.b(new SwitchingProvider(new PushDependencyFactory(this.setPropertiesProvider, this.pushSubscriberProvider, this.provideAccountsRetrieverProvider, this.provideGcmSubscriptionsDaoProvider, this.hashEncoderProvider, pushAvailabilityDetector, this.pushReporterProvider, this.provideDatabaseHelperProvider), 4));
            this.greatAgainPushSubscriptionManagerProvider = greatAgainPushSubscriptionManager;
            // The registration use case takes the subscription manager built at 232.
            mb.g_2 passportPushRegistrationUseCase = mb.c_2.b(new SwitchingProvider(new ConfigDependencyFactory(this.provideCoroutineDispatchersProvider, this.preferenceStorageProvider, greatAgainPushSubscriptionManager, 2), 4));
            this.passportPushRegistrationUseCaseProvider = passportPushRegistrationUseCase;
            // The enqueue performer takes the registration use case from 234. The scheduler at 238
            // takes this performer in turn, which gives the order manager, use case, performer,
            // scheduler.
            mb.g_2 subscriptionEnqueuePerformer = mb.c_2.b(new SwitchingProvider(new BadgesDependencyFactory(this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, passportPushRegistrationUseCase, 3), 4));
            this.subscriptionEnqueuePerformerProvider = subscriptionEnqueuePerformer;
            // The scheduler is stored before 241 and 330, which read it from the field.
            this.pushSubscriptionSchedulerProvider = mb.c_2.b(new SwitchingProvider(new PushSchedulingFactory(this.setApplicationContextProvider, this.setPropertiesProvider, this.providePermissionManagerProvider, this.flagRepositoryProvider, subscriptionEnqueuePerformer), 4));
            this.accountsChangesSelfAnnouncerProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.setApplicationContextProvider, 7), 4));
            // The field is read before the announcer exists because it holds the delegate that
            // earlier stages have already handed out. Only its target is filled in here, so every
            // holder of the delegate sees the new announcer without being rebuilt.
            gc.a_2 accountsChangesAnnouncerProvider = this.accountsChangesAnnouncerProvider;
            // The announcer is built only after the push subscription scheduler at 238 and the
            // self-announcer at 239, because both are read from fields here. The other providers
            // it reads must be assigned before this method runs.
            mb.g_2 accountsChangesAnnouncer = mb.c_2.b(new SwitchingProvider(new AccountsDependencyFactory(this.announcingHelperProvider, this.accountsBackuperProvider, this.pushSubscriptionSchedulerProvider, this.accountsChangesSelfAnnouncerProvider, this.ssoAnnouncerProvider, this.accountLastActionHelperProvider, 2), 4));
            // The announcer provider was handed out earlier as a delegate; its target is set exactly once.
            mb.b_2 accountsChangesAnnouncerDelegate = (mb.b_2) accountsChangesAnnouncerProvider;
            SwitchingProvider accountsChangesAnnouncerSource = new SwitchingProvider(accountsChangesAnnouncer, 4);
            // A delegate whose target is already set means this wiring has run before on the same
            // component. Failing here keeps the first target instead of quietly replacing it after
            // other providers may already be holding the delegate.
            if (accountsChangesAnnouncerDelegate.a != null) {
                throw new IllegalStateException();
            }
            accountsChangesAnnouncerDelegate.a = accountsChangesAnnouncerSource;
            // The updater field also holds a delegate created before this method. It is read into
            // a local so that its target can be set after the real updater is built.
            gc.a_2 provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            // The announcer is passed through its delegate field, which got its target at 248. Any
            // use of the updater therefore reaches the announcer wired above.
            mb.g_2 accountsUpdater = mb.c_2.b(new SwitchingProvider(new AccountsUpdaterModuleFactory(serviceModule, this.provideAndroidAccountManagerHelperProvider, this.accountsChangesAnnouncerProvider, this.provideEventReporterProvider, this.revokeMasterTokenUseCaseProvider, this.stashReporterProvider, this.tokenActionReporterProvider, 0), 4));
            // Same one-time delegate wiring for the accounts updater.
            mb.b_2 accountsUpdaterDelegate = (mb.b_2) provideAccountsUpdaterProvider;
            SwitchingProvider accountsUpdaterSource = new SwitchingProvider(accountsUpdater, 4);
            if (accountsUpdaterDelegate.a != null) {
                throw new IllegalStateException();
            }
            accountsUpdaterDelegate.a = accountsUpdaterSource;
            // Several request and transformer providers here, such as this one and those at 259,
            // 277, 282 and 283, are stored as bare factories without the c_2.b wrapping used for
            // most providers. Consumers receive the factory itself.
            this.responseTransformerProvider = new AnalyticsDependencyFactory(this.provideClockProvider, 17);
            this.requestFactoryProvider4 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 26);
            this.usingMasterTokenRequestUseCaseProvider = mb.c_2.b(new SwitchingProvider(new UseCaseDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideMasterTokenTombstoneManagerProvider, 9), 4));
            // This reads the request factory from 259, the transformer from 258 and the use case
            // from 260, so all three must stay above it.
            this.getUserInfoRequestProvider = mb.c_2.b(new SwitchingProvider(new AccountsDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.responseTransformerProvider, this.requestFactoryProvider4, this.usingMasterTokenRequestUseCaseProvider, 4), 4));
            this.requestFactoryProvider5 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 18);
            this.getClientOrMasterTokenByMasterTokenRequestProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider5, 15), 4));
            // This takes the request provider from 263. The rotation use case at 267 then takes
            // this provider.
            this.getMasterTokenByMasterTokenUseCaseProvider = mb.c_2.b(new SwitchingProvider(new UpgraderDependencyFactory(this.provideCoroutineDispatchersProvider, this.setPropertiesProvider, this.getClientOrMasterTokenByMasterTokenRequestProvider, 4), 4));
            this.masterTokenRotationReporterProvider = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 23), 4));
            // The quarantine storage takes the rotation reporter from 265, so the reporter has to
            // be assigned first.
            this.quarantineMasterTokenStorageProvider = new ReportersDependencyFactory(this.setApplicationContextProvider, this.masterTokenRotationReporterProvider, 3);
            // This uses the quarantine storage from 266 and the token use case from 264.
            // masterCredentialsProvider and revokeMasterTokenUseCaseProvider must come from an
            // earlier stage.
            this.masterTokenRotationUseCaseProvider = mb.c_2.b(new SwitchingProvider(new AccountsDependencyFactory(this.provideCoroutineDispatchersProvider, this.getMasterTokenByMasterTokenUseCaseProvider, this.revokeMasterTokenUseCaseProvider, this.masterTokenRotationReporterProvider, this.quarantineMasterTokenStorageProvider, this.masterCredentialsProvider, 6), 4));
            // The all-user-info use case needs the rotation use case from 267 and the user info
            // request from 261.
            this.getAllUserInfoUseCaseProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.provideCoroutineDispatchersProvider, this.getUserInfoRequestProvider, this.provideAccountsRetrieverProvider, this.flagRepositoryProvider, this.masterTokenRotationUseCaseProvider, 14), 4));
            // The updater handed in here is the delegate filled at 257, so this refresher uses the
            // updater built at 250.
            this.provideModernAccountRefresherProvider = mb.c_2.b(new SwitchingProvider(new ServiceModuleFactory(serviceModule, this.provideAccountsUpdaterProvider, this.provideClockProvider, this.getAllUserInfoUseCaseProvider, this.provideDatabaseHelperProvider, this.bindUiLanguageProvider, 1), 4));
            this.linkageUpdaterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAccountsUpdaterProvider, 8), 4));
            this.requestFactoryProvider6 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 8);
            this.checkLinkageRequestProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider6, 8), 4));
            // The linkage refresher takes the updater from 270 and the linkage check request from
            // 272.
            this.linkageRefresherProvider = mb.c_2.b(new SwitchingProvider(new AccountDependencyFactory(this.linkageUpdaterProvider, this.checkLinkageRequestProvider, this.masterCredentialsProvider, 5), 4));
            this.syncReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAnalyticsTrackerWrapperProvider, 4), 4));
            // The synchronizer gathers the refresher from 269, the linkage refresher from 273 and
            // the sync reporter from 274, so it has to come after all of them.
            this.accountSynchronizerProvider = mb.c_2.b(new SwitchingProvider(new AccountSynchronizerFactory(this.setApplicationContextProvider, this.provideAndroidAccountManagerHelperProvider, this.provideModernAccountRefresherProvider, this.corruptedAccountRepairerProvider, this.linkageRefresherProvider, this.provideAccountsRetrieverProvider, this.syncReporterProvider, 0), 4));
            // The sync adapter takes the synchronizer assigned just above it.
            this.syncAdapterProvider = mb.c_2.b(new SwitchingProvider(new CommonDependencyFactory(this.setApplicationContextProvider, this.accountSynchronizerProvider, 3), 4));
            this.processAuthorizationResultUseCaseProvider = new RequestUseCaseFactory(this.provideCoroutineDispatchersProvider, this.accountsSaverProvider, this.provideDatabaseHelperProvider, this.tokenActionReporterProvider, 13);
            mb.g_2 authorizationReporter = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 14), 4));
            this.authorizationReporterProvider = authorizationReporter;
            // The transformer receives the reporter local from 278. The request at 282 reads the
            // same reporter again through its field, set at 279.
            this.resultTransformerProvider = new CoroutineDependencyFactory(authorizationReporter, 5);
            this.requestFactoryProvider7 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 6);
            this.authorizeByPasswordRequestProvider = new AccountsDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.resultTransformerProvider, this.requestFactoryProvider7, this.authorizationReporterProvider, 3);
            // The password use case takes the result processor from 277 and the request from 282.
            this.authorizeByPasswordUseCaseProvider = new RequestUseCaseFactory(this.provideCoroutineDispatchersProvider, this.processAuthorizationResultUseCaseProvider, this.authorizeByPasswordRequestProvider, this.setPropertiesProvider, 17);
            // This reads getAllUserInfoUseCaseProvider, which was set at 268.
            this.fetchMasterAccountUseCaseProvider = new ConfigUseCaseFactory(this.provideCoroutineDispatchersProvider, this.getAllUserInfoUseCaseProvider, this.tokenActionReporterProvider, this.provideDatabaseHelperProvider, this.bindUiLanguageProvider, 13);
            this.requestFactoryProvider8 = new ReporterDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 4);
            this.suggestedLanguageRequestProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider8, 28), 4));
            this.suggestedLanguageReporterProvider = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 29), 4));
            this.suggestedLanguageUseCaseProvider = mb.c_2.b(new SwitchingProvider(new RequestUseCaseFactory(this.provideCoroutineDispatchersProvider, this.bindUiLanguageProvider, this.suggestedLanguageRequestProvider, this.suggestedLanguageReporterProvider, 15), 4));
            // This wraps the fetch use case from 284 together with the accounts saver.
            this.fetchAndSaveMasterAccountUseCaseProvider = new UpgraderDependencyFactory(this.provideCoroutineDispatchersProvider, this.fetchMasterAccountUseCaseProvider, this.accountsSaverProvider, 3);
            // The login controller needs the password use case (283), the fetch use case (284),
            // the language use case (288) and the fetch-and-save use case (289), so it has to
            // follow all four.
            this.loginControllerProvider = mb.c_2.b(new SwitchingProvider(new AccountHelperFactory(this.provideBackendClientChooserProvider, this.accountsSaverProvider, this.setPropertiesProvider, this.provideDatabaseHelperProvider, this.tokenActionReporterProvider, this.provideBackendParserProvider, this.authorizeByPasswordUseCaseProvider, this.fetchMasterAccountUseCaseProvider, this.suggestedLanguageUseCaseProvider, this.fetchAndSaveMasterAccountUseCaseProvider, 0), 4));
            this.loadAccountsUseCaseProvider = mb.c_2.b(new SwitchingProvider(new UpgraderDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.setPropertiesProvider, 5), 4));
            this.provideImageLoadingClientProvider = mb.c_2.b(new SwitchingProvider(new NetworkModuleFactory(networkModule, this.provideOkHttpClientProvider, 1), 4));
            this.accountTrackerProvider = mb.c_2.b(new SwitchingProvider(new UseCaseDependencyFactory(this.provideAndroidAccountManagerHelperProvider, this.provideEventReporterProvider, 10), 4));
            this.authSdkProviderHelperProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAccountsRetrieverProvider, 5), 4));
            this.smsRetrieverHelperProvider = mb.c_2.b(new SwitchingProvider(new ReportersDependencyFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, 10), 4));
            this.requestFactoryProvider9 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 22);
            this.getPush2faCodeRequestProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider9, 19), 4));
            // The notification helper reads the 2FA request from 297 and the push subscriber,
            // identifiers and scopes from earlier stages.
            this.notificationHelperProvider = mb.c_2.b(new SwitchingProvider(new AccountHelperFactory(this.setApplicationContextProvider, this.provideAccountsRetrieverProvider, this.provideEventReporterProvider, this.pushReporterProvider, this.provideAnalyticalIdentifiersProvider, this.bindApplicationDetailsProvider, this.pushSubscriberProvider, this.getPush2faCodeRequestProvider, this.provideCoroutineScopesProvider, this.flagRepositoryProvider, 2), 4));
            this.requestFactoryProvider10 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 14);
            this.experimentsRequestProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider10, 13), 4));
            mb.g_2 experimentReporter = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 20), 4));
            this.experimentReporterProvider = experimentReporter;
            // The parser receives the reporter local from 301. The fetcher at 304 reads the same
            // reporter through its field, set at 302.
            this.experimentsParserProvider = new CoroutineDependencyFactory(experimentReporter, 4);
            this.experimentsFetcherProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.experimentsRequestProvider, this.provideExperimentsHolderProvider, this.experimentsParserProvider, this.experimentReporterProvider, this.provideAnalyticalIdentifiersProvider, 2), 4));
            this.updateEnqueuePerformerProvider = new AccountDependencyFactory(this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, 6);
            // The updater takes the enqueue performer factory from 305, which is stored unwrapped.
            this.experimentsUpdaterProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideExperimentsHolderProvider, this.provideClockProvider, this.providePermissionManagerProvider, this.updateEnqueuePerformerProvider, 4), 4));
            this.domikStatefulReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAnalyticsTrackerWrapperProvider, 2), 4));
            this.provideDebugInfoUtilProvider = mb.c_2.b(new SwitchingProvider(new ServiceModuleFactory(serviceModule, this.setApplicationContextProvider, this.provideAnalyticsHelperProvider, this.provideAndroidAccountManagerHelperProvider, this.provideAccountsRetrieverProvider, this.provideExperimentsHolderProvider, 0), 4));
            this.currentAccountManagerProvider = mb.c_2.b(new SwitchingProvider(new AccountDependencyFactory(this.preferenceStorageProvider, this.provideAccountsRetrieverProvider, this.setPropertiesProvider, 0), 4));
            // The analytics helper takes the current account manager from 309.
            this.currentAccountAnalyticsHelperProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsHelperFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, this.currentAccountManagerProvider, this.provideDatabaseHelperProvider, this.provideEventReporterProvider, this.setPropertiesProvider, this.provideLegacyDatabaseHelperProvider, this.provideClockProvider, 0), 4));
            this.requestFactoryProvider11 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 7);
            this.authorizeByXTokenRequestProvider = new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider11, 7);
            this.userInfoReporterProvider = mb.c_2.b(new SwitchingProvider(new ReportersDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 1), 4));
            this.getAuthorizationUrlReporterProvider = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 21), 4));
            // The profile helper depends on the synchronizer (275), the XToken request (312) and
            // the reporters from 313 and 314. The authorization reporter comes from 279.
            this.personProfileHelperProvider = mb.c_2.b(new SwitchingProvider(new AccountHelperFactory(this.provideAccountsRetrieverProvider, this.provideBackendClientChooserProvider, this.accountSynchronizerProvider, this.preferenceStorageProvider, this.provideClockProvider, this.contextUtilsProvider, this.authorizeByXTokenRequestProvider, this.userInfoReporterProvider, this.getAuthorizationUrlReporterProvider, this.authorizationReporterProvider, 1), 4));
            this.ssoContentProviderHelperProvider = mb.c_2.b(new SwitchingProvider(new AccountDependencyFactory(this.ssoApplicationsResolverProvider, this.ssoAccountsSyncHelperProvider, this.tokenActionReporterProvider, 22), 4));
            this.appBindReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAnalyticsTrackerWrapperProvider, 0), 4));
            this.socialBrowserReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAnalyticsTrackerWrapperProvider, 3), 4));
            this.authByTrackReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.provideAnalyticsTrackerWrapperProvider, 1), 4));
            this.requestFactoryProvider12 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 20);
            this.getConfigRequestProvider = mb.c_2.b(new SwitchingProvider(new BackendRequestFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider12, 17), 4));
            this.configReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.eventReporterProvider, 23), 4));
            // The config use case uses the request from 321 and the reporter from 322. The
            // location check at 324 depends on it in turn.
            this.getConfigUseCaseProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.provideCoroutineDispatchersProvider, this.configStorageProvider, this.getConfigRequestProvider, this.configReporterProvider, this.setPropertiesProvider, 0), 4));
            this.checkLocationIdUseCaseProvider = mb.c_2.b(new SwitchingProvider(new UpgraderDependencyFactory(this.provideCoroutineDispatchersProvider, this.getConfigUseCaseProvider, this.configStorageProvider, 2), 4));
            this.resultTransformerProvider2 = new AnalyticsDependencyFactory(this.provideAnalyticsTrackerWrapperProvider, 19);
            this.requestFactoryProvider13 = new AccountDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, this.masterCredentialsProvider, 11);
            // The cookie request takes the transformer from 325 and the factory from 326.
            this.getMasterTokenByCookieRequestProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.resultTransformerProvider2, this.requestFactoryProvider13, 8), 4));
            // Cookie authorization reads the location check (324), the fetch-and-save use case
            // (289) and the cookie request (327).
            this.authByCookieUseCaseProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.provideCoroutineDispatchersProvider, this.checkLocationIdUseCaseProvider, this.fetchAndSaveMasterAccountUseCaseProvider, this.getMasterTokenByCookieRequestProvider, this.tokenActionReporterProvider, 20), 4));
            this.socialReporterProvider = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 27), 4));
            // This reads the push subscription scheduler from 238 and the accounts retriever from
            // 229.
            this.clientTokenDroppingInteractorProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.provideDatabaseHelperProvider, this.provideLegacyDatabaseHelperProvider, this.provideEventReporterProvider, this.pushSubscriptionSchedulerProvider, this.provideAccountsRetrieverProvider, 1), 4));
            this.linkageCandidateFinderProvider = mb.c_2.b(new SwitchingProvider(new CommonDependencyFactory(this.provideAccountsRetrieverProvider, this.provideClockProvider, 2), 4));
            this.linkagePerformerProvider = mb.c_2.b(new SwitchingProvider(new AccountDependencyFactory(this.provideAccountsRetrieverProvider, this.provideAccountsUpdaterProvider, this.provideBackendClientChooserProvider, 4), 4));
            this.authorizationInTrackHelperProvider = mb.c_2.b(new SwitchingProvider(new AccountDependencyFactory(this.setApplicationContextProvider, this.provideBackendClientChooserProvider, this.provideAccountsRetrieverProvider, 7), 4));
            // The internal provider helper is assembled late because it reads many fields set
            // above: the dropping interactor (330), the notification helper (298), the linkage
            // finder and performer (331 and 332), the debug util (308), the profile helper (315)
            // and the track helper (333). experimentsOverridesProvider must come from an earlier
            // stage.
            this.internalProviderHelperProvider = mb.c_2.b(new SwitchingProvider(new ProviderHelperFactory(this.preferenceStorageProvider, this.provideAccountsRetrieverProvider, this.provideAccountsUpdaterProvider, this.provideBackendClientChooserProvider, this.provideEventReporterProvider, this.clientTokenDroppingInteractorProvider, this.notificationHelperProvider, this.pushSubscriptionSchedulerProvider, this.linkageCandidateFinderProvider, this.linkagePerformerProvider, this.provideDebugInfoUtilProvider, this.personProfileHelperProvider, this.authorizationInTrackHelperProvider, this.experimentsOverridesProvider, 0), 4));
            mb.g_2 passportDatabase = mb.c_2.b(new SwitchingProvider(new DatabaseModuleFactory(databaseModule, this.setApplicationContextProvider, 5), 4));
            this.providePassportDatabaseProvider = passportDatabase;
            // The DAO is built from the database local at 335, so the database has to be created
            // first.
            this.provideDiaryMethodDaoProvider = mb.c_2.b(new SwitchingProvider(new DatabaseDaoFactory(databaseModule, passportDatabase, 1), 4));
            this.diaryReporterProvider = mb.c_2.b(new SwitchingProvider(new AnalyticsDependencyFactory(this.eventReporterProvider, 21), 4));
            // The entity recorder takes the DAO from 337 and the reporter from 338.
            this.diaryEntityRecorderProvider = mb.c_2.b(new SwitchingProvider(new AccountDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideDiaryMethodDaoProvider, this.diaryReporterProvider, 17), 4));
            this.diaryArgumentsRecorderProvider = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.provideClockProvider, this.diaryEntityRecorderProvider, 10), 4));
            // The diary recorder takes both the entity recorder (339) and the arguments recorder
            // (340), which itself wraps the entity recorder.
            this.diaryRecorderProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.flagRepositoryProvider, this.provideClockProvider, this.diaryEntityRecorderProvider, this.diaryArgumentsRecorderProvider, this.provideCoroutineDispatchersProvider, 9), 4));
            this.requestFactoryProvider14 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 9);
            // This is a separate wrapper, built with the same arguments as the one at 260. The
            // status request at 344 is given this one, not the provider at 260.
            this.usingMasterTokenRequestUseCaseProvider2 = mb.c_2.b(new SwitchingProvider(new UseCaseDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideMasterTokenTombstoneManagerProvider, 9), 4));
            this.completeStatusRequestProvider = mb.c_2.b(new SwitchingProvider(new ConfigUseCaseFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider14, this.usingMasterTokenRequestUseCaseProvider2, 4), 4));
            // The stash updater reads the updater delegate that got its target at 257.
            this.upgradeStatusStashUpdaterProvider = mb.c_2.b(new SwitchingProvider(new ReportersDependencyFactory(this.provideAccountsUpdaterProvider, this.provideClockProvider, 29), 4));
            this.accountUpgradeReporterProvider = mb.c_2.b(new SwitchingProvider(new ReporterDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 12), 4));
        }
    }
}
