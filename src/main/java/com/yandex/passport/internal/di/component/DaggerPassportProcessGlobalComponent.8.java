package com.yandex.passport.internal.di.component;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.WebAmAnalytics;
import com.yandex.passport.internal.authsdk.AccountsHolder;
import com.yandex.passport.internal.badges.BadgesRequest;
import com.yandex.passport.internal.config.ClearConfigUseCase;
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.di.module.ViewModelFactory;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.methods.performer.PerformerContainer;
import com.yandex.passport.internal.network.UrlDispatcher;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.requester.AccountRequester;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushRegistrar;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AccountEventReporter;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.BadgeFeatureReporter;
import com.yandex.passport.internal.report.reporters.ClientErrorReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.report.reporters.UriModeReporter;
import com.yandex.passport.internal.rotation.RevokeQuarantineMasterTokenUseCase;
import com.yandex.passport.internal.sloth.SlothDependenciesBuilder;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSender;
import com.yandex.passport.internal.sloth.webauthn.WebAuthN;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.SsoAccountsBundler;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.ui.sloth.PrimarySlothPerformHolder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothHolder;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothPerformHolder;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.LoadFilteredAccountsUseCase;
import com.yandex.passport.internal.usecase.PassportInitReportUseCase;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.internal.util.HashEncoder;

import okhttp3.OkHttpClient;

/**
 * Component holding the process-wide object graph. Each getter either returns a stored value, asks
 * a provider field, or builds a new object on every call; callers must not assume two calls return
 * the same instance unless the getter goes through a provider.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Every provider field is typed only as gc.a_2, so each getter casts the result of get(). If a
     * provider is wired to the wrong binding, the mismatch shows up only at run time, as a
     * ClassCastException on the first call to that getter, not at build time.
     */
    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private final PassportProperties2 setProperties;

        /**
         * These fields are not final and are not set here. A getter whose field is still null when
         * called fails with a NullPointerException, so every field must be assigned before any
         * getter is used.
         */
        private gc.a_2 provideOkHttpClientProvider;
        private gc.a_2 provideBackendClientChooserProvider;
        private gc.a_2 provideDatabaseHelperProvider;
        private gc.a_2 diaryUploadUseCaseProvider;
        private gc.a_2 pushReporterProvider;
        private gc.a_2 domikStatefulReporterProvider;
        private gc.a_2 provideEventReporterProvider;
        private gc.a_2 masterTokenEncrypterProvider;
        private gc.a_2 provideBaseUrlDispatcherProvider;
        private gc.a_2 getAuthorizationUrlUseCaseProvider;
        private gc.a_2 hashEncoderProvider;
        private gc.a_2 flagRepositoryProvider;
        private gc.a_2 masterTokenRotationReporterProvider;
        private gc.a_2 revokeMasterTokenUseCaseProvider;
        private gc.a_2 provideCoroutineDispatchersProvider;
        private gc.a_2 slothDependenciesFactoryProvider;
        private gc.a_2 slothStandalonePerformConfigurationProvider;
        private gc.a_2 slothUserMenuPerformConfigurationProvider;
        private gc.a_2 ssoContentProviderHelperProvider;
        private gc.a_2 localeHelperProvider;
        private gc.a_2 slothAlmeVoPerformConfigurationProvider;
        private gc.a_2 provideDebugInfoUtilProvider;
        private gc.a_2 getConfigUseCaseProvider;
        private gc.a_2 pushSubscriptionSchedulerProvider;
        private gc.a_2 smsRetrieverHelperProvider;
        private gc.a_2 limitedPassportInitReportUseCaseProvider;
        private gc.a_2 warmUpWebViewReporterProvider;
        private gc.a_2 suggestedLanguageUseCaseProvider;
        private gc.a_2 provideImageLoadingClientProvider;
        private gc.a_2 linkHandlingReporterProvider;
        private gc.a_2 userMenuEventSenderProvider;
        private gc.a_2 bindUiLanguageProvider;
        private gc.a_2 ssoAccountsSyncHelperProvider;
        private gc.a_2 personProfileHelperProvider;
        private gc.a_2 internalProviderHelperProvider;
        private gc.a_2 updateBadgesConfigUseCaseProvider;
        private gc.a_2 loadAccountsUseCaseProvider;
        private gc.a_2 socialReporterProvider;
        private gc.a_2 provideWebAuthNClientProvider;
        private gc.a_2 provideMasterTokenTombstoneManagerProvider;
        private gc.a_2 diaryRecorderProvider;
        private gc.a_2 syncAdapterProvider;
        private gc.a_2 experimentsFetcherProvider;
        private gc.a_2 loginControllerProvider;
        private gc.a_2 authSdkProviderHelperProvider;
        private gc.a_2 preferenceStorageProvider;
        private gc.a_2 stashReporterProvider;
        private gc.a_2 provideLegacyDatabaseHelperProvider;
        private gc.a_2 tokenActionReporterProvider;
        private gc.a_2 almeVoEventSenderProvider;
        private gc.a_2 experimentsOverridesProvider;
        private gc.a_2 greatAgainPushSubscriptionManagerProvider;
        private gc.a_2 provideExperimentsHolderProvider;
        private gc.a_2 experimentsUpdaterProvider;
        private gc.a_2 provideSyncHelperProvider;
        private gc.a_2 socialBrowserReporterProvider;
        private gc.a_2 notificationHelperProvider;

        @Override
        public OkHttpClient getOkHttpClient() {
            // Every provider-backed getter below simply delegates to get(). Whether repeated calls
            // share one instance depends on how each provider was bound, not on this method.
            return (OkHttpClient) provideOkHttpClientProvider.get();
        }

        @Override
        public DatabaseHelper getDatabaseHelper() {
            return (DatabaseHelper) provideDatabaseHelperProvider.get();
        }

        @Override
        public DiaryUploadUseCase getDiaryUploadUseCase() {
            return (DiaryUploadUseCase) diaryUploadUseCaseProvider.get();
        }

        @Override
        public PushReporter getPushReporter() {
            return (PushReporter) pushReporterProvider.get();
        }

        @Override
        public WebAmAnalytics getStatefulReporter() {
            // The getter name, the provider field and the return type differ here. The provider
            // decides which object is returned, so keep its binding and the WebAmAnalytics return
            // type in step when changing either.
            return (WebAmAnalytics) domikStatefulReporterProvider.get();
        }

        @Override
        public EventReporter getEventReporter() {
            return (EventReporter) provideEventReporterProvider.get();
        }

        @Override
        public PassportProperties2 getProperties() {
            // Returned as stored, with no provider. The field is final, so every call gives the
            // same properties object the component was created with.
            return setProperties;
        }

        @Override
        public MasterTokenEncrypter getMasterTokenEncrypter() {
            return (MasterTokenEncrypter) masterTokenEncrypterProvider.get();
        }

        @Override
        public UrlDispatcher getUrlDispatcher() {
            return (UrlDispatcher) provideBaseUrlDispatcherProvider.get();
        }

        @Override
        public GetAuthorizationUrlUseCase getGetAuthorizationUrlUseCase() {
            return (GetAuthorizationUrlUseCase) getAuthorizationUrlUseCaseProvider.get();
        }

        @Override
        public HashEncoder getHashEncoder() {
            return (HashEncoder) hashEncoderProvider.get();
        }

        @Override
        public FlagRepository getFlagRepository() {
            return (FlagRepository) flagRepositoryProvider.get();
        }

        @Override
        public RevokeQuarantineMasterTokenUseCase getRevokeQuarantineMasterTokenUseCase() {
            // Builds a new use case on every call, pulling its dispatchers, revoke use case and
            // reporter from providers. quarantineMasterTokenStorage() is called at the same time,
            // so the storage it returns is bound anew for each instance.
            return new RevokeQuarantineMasterTokenUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), quarantineMasterTokenStorage(), (RevokeMasterTokenUseCase) revokeMasterTokenUseCaseProvider.get(), (AccountEventReporter) masterTokenRotationReporterProvider.get());
        }

        @Override
        public SlothDependenciesBuilder getSlothDependenciesFactory() {
            return (SlothDependenciesBuilder) slothDependenciesFactoryProvider.get();
        }

        @Override
        public PrimarySlothPerformHolder getSlothStandalonePerformConfiguration() {
            return (PrimarySlothPerformHolder) slothStandalonePerformConfigurationProvider.get();
        }

        @Override
        public UserMenuSlothHolder getSlothUserMenuPerformConfiguration() {
            return (UserMenuSlothHolder) slothUserMenuPerformConfigurationProvider.get();
        }

        @Override
        public SsoAccountsBundler getSsoContentProviderHelper() {
            return (SsoAccountsBundler) ssoContentProviderHelperProvider.get();
        }

        @Override
        public LocaleHelper getLocaleHelper() {
            return (LocaleHelper) localeHelperProvider.get();
        }

        @Override
        public AlmeVoSlothPerformHolder getSlothAlmeVoPerformConfiguration() {
            return (AlmeVoSlothPerformHolder) slothAlmeVoPerformConfigurationProvider.get();
        }

        @Override
        public DebugInfoUtil getDebugInfoUtil() {
            return (DebugInfoUtil) provideDebugInfoUtilProvider.get();
        }

        @Override
        public ClearConfigUseCase getUpdateConfigUseCase() {
            // Declared type is ClearConfigUseCase although the getter and field use other names.
            // The cast follows the declared return type, so the binding behind
            // getConfigUseCaseProvider must produce a ClearConfigUseCase.
            return (ClearConfigUseCase) getConfigUseCaseProvider.get();
        }

        @Override
        public PushSubscriptionManager getPushSubscriptionScheduler() {
            return (PushSubscriptionManager) pushSubscriptionSchedulerProvider.get();
        }

        @Override
        public SmsRetrieverHelper getSmsRetrieverHelper() {
            return (SmsRetrieverHelper) smsRetrieverHelperProvider.get();
        }

        @Override
        public PassportInitReportUseCase getLimitedPassportInitReportUseCase() {
            return (PassportInitReportUseCase) limitedPassportInitReportUseCaseProvider.get();
        }

        @Override
        public BadgeFeatureReporter getWarmUpWebViewReporter() {
            return (BadgeFeatureReporter) warmUpWebViewReporterProvider.get();
        }

        @Override
        public SuggestedLanguageUseCase getSuggestedLanguageUseCase() {
            return (SuggestedLanguageUseCase) suggestedLanguageUseCaseProvider.get();
        }

        @Override
        public AccountRequester getImageLoadingClient() {
            // Returns an AccountRequester from a provider named for an image loading client. The
            // cast checks only the type, so the binding must produce an AccountRequester.
            return (AccountRequester) provideImageLoadingClientProvider.get();
        }

        @Override
        public UriModeReporter getLinkHandlingReporter() {
            return (UriModeReporter) linkHandlingReporterProvider.get();
        }

        @Override
        public UserMenuEventSender getUserMenuEventSender() {
            return (UserMenuEventSender) userMenuEventSenderProvider.get();
        }

        @Override
        public WebCaseFactory getWebCaseFactory() {
            // A new factory on every call. Only the backend client chooser is shared, through its
            // provider.
            return new WebCaseFactory((ClientChooser) provideBackendClientChooserProvider.get());
        }

        @Override
        public LanguageProvider getUiLanguageProvider() {
            return (LanguageProvider) bindUiLanguageProvider.get();
        }

        @Override
        public SsoAccountsSyncHelper getSsoAccountsSyncHelper() {
            return (SsoAccountsSyncHelper) ssoAccountsSyncHelperProvider.get();
        }

        @Override
        public AuthorizationUrlProvider getPersonProfileHelper() {
            return (AuthorizationUrlProvider) personProfileHelperProvider.get();
        }

        @Override
        public PerformerContainer getMethodPerformDispatcher() {
            // A new container is built on every call, and every performer factory method below
            // runs again each time, so this getter costs far more than a plain provider lookup.
            // Arguments are positional: their order must match the PerformerContainer constructor
            // exactly. Adding, removing or reordering a performer here needs the same change in
            // that constructor, or the call will not compile, or a value will go to the wrong
            // parameter if two types match.
            return new PerformerContainer((InternalProviderHelper) internalProviderHelperProvider.get(), (DiaryRecorder) diaryRecorderProvider.get(), getAccountUpgradeStatusPerformer(), getCodeByUidPerformer(), onAccountUpgradeDeclinedPerformer(), logoutPerformer(), performSyncPerformer(), corruptMasterTokenPerformer(), dropTokenPerformer(), removeAccountPerformer(), getPersonProfilePerformer(), setCurrentAccountPerformer(), getUidByNormalizedLoginPerformer(), authorizeByRawJsonPerformer(), authorizeByUserCredentialsPerformer(), sendAuthToTrackPerformer(), getCodeByCookiePerformer(), authorizeByForwardTrackPerformer(), getDeviceCodePerformer(), authorizeByDeviceCodePerformer(), authorizeByCookiePerformer(), authorizeByCodePerformer(), updateAvatarPerformer(), uploadDiaryPerformer(), getAccountsListPerformer(), getAccountByUidPerformer(), getAccountByNamePerformer(), getCurrentAccountPerformer(), getAccountByMachineReadableLoginPerformer(), isMasterTokenValidPerformer(), acceptDeviceAuthorizationPerformer(), getTokenPerformer(), addAccountPerformer(), getChildCodeByUidParentPerformer(), autoLoginPerformer(), getLinkageStatePerformer(), getTrackPayloadPerformer(), getQrLinkPerformer(), authByQrLinkPerformer(), trackFromMagicPerformer(), updateAuthCookiePerformer(), getAuthCookiePerformer(), getFlagCredentialManagerForAutoLoginPerformer(), getLocationIdPerformer());
        }

        @Override
        public PushPayloadFactory getPushPayloadFactory() {
            // Takes no dependencies and is built new on every call, so holding one instance or
            // asking again gives the same behaviour.
            return new PushPayloadFactory();
        }

        @Override
        public ViewModelFactory getViewModelsFactory() {
            // A fresh factory per call, wrapping the view model map. Any view model this factory
            // can create must appear in that map.
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public BadgesRequest getUpdateBadgesConfigUseCase() {
            return (BadgesRequest) updateBadgesConfigUseCaseProvider.get();
        }

        @Override
        public LoadFilteredAccountsUseCase getLoadAccountsUseCase() {
            return (LoadFilteredAccountsUseCase) loadAccountsUseCaseProvider.get();
        }

        @Override
        public AuthEventReporter getTokenActionReporter() {
            return (AuthEventReporter) tokenActionReporterProvider.get();
        }

        @Override
        public SocialReporter getSocialReporter() {
            return (SocialReporter) socialReporterProvider.get();
        }

        @Override
        public WebAuthN getWebAuthN() {
            return (WebAuthN) provideWebAuthNClientProvider.get();
        }

        @Override
        public AlmeVoEventSender getAlmeVoEventSender() {
            return (AlmeVoEventSender) almeVoEventSenderProvider.get();
        }

        @Override
        public MasterTokenTombstoneManager getMasterTokenTombstoneManager() {
            return (MasterTokenTombstoneManager) provideMasterTokenTombstoneManagerProvider.get();
        }

        @Override
        public SocialBrowserReporter getSocialBrowserReporter() {
            return (SocialBrowserReporter) socialBrowserReporterProvider.get();
        }

        @Override
        public DiaryRecorder getDiaryRecorder() {
            // Same provider as the one passed into PerformerContainer, so both see whatever
            // instance that provider hands out.
            return (DiaryRecorder) diaryRecorderProvider.get();
        }

        @Override
        public SyncAdapter getSyncAdapter() {
            return (SyncAdapter) syncAdapterProvider.get();
        }

        @Override
        public ExperimentsFetcher getExperimentsFetcher() {
            return (ExperimentsFetcher) experimentsFetcherProvider.get();
        }

        @Override
        public AccountLoader getLoginController() {
            return (AccountLoader) loginControllerProvider.get();
        }

        @Override
        public AccountsHolder getLoginSdkProviderHelper() {
            return (AccountsHolder) authSdkProviderHelperProvider.get();
        }

        @Override
        public AccountManagerDatabaseHelper getLegacyDatabaseHelper() {
            return (AccountManagerDatabaseHelper) provideLegacyDatabaseHelperProvider.get();
        }

        @Override
        public AccountStorage getPreferenceStorage() {
            return (AccountStorage) preferenceStorageProvider.get();
        }

        @Override
        public ExperimentsHolder getExperimentsHolder() {
            return (ExperimentsHolder) provideExperimentsHolderProvider.get();
        }

        @Override
        public ExperimentsOverrides getExperimentsOverrides() {
            return (ExperimentsOverrides) experimentsOverridesProvider.get();
        }

        @Override
        public ClientErrorReporter getStashReporter() {
            return (ClientErrorReporter) stashReporterProvider.get();
        }

        @Override
        public GreatAgainPushSubscriptionManager getPushSubscriptionManager() {
            return (GreatAgainPushSubscriptionManager) greatAgainPushSubscriptionManagerProvider.get();
        }

        @Override
        public ExperimentsUpdater getExperimentsUpdater() {
            return (ExperimentsUpdater) experimentsUpdaterProvider.get();
        }

        @Override
        public SyncHelper getSyncHelper() {
            return (SyncHelper) provideSyncHelperProvider.get();
        }

        @Override
        public PushRegistrar getNotificationHelper() {
            return (PushRegistrar) notificationHelperProvider.get();
        }
    }
}
