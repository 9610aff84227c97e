package com.yandex.passport.internal.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.media.support.ServiceHelper;

import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.AuthStatusReporter;
import com.yandex.passport.internal.analytics.BackendReporter;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.core.accounts.AccountFilter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsRemover;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.announcing.AccountAnnouncingManager;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.core.auth.AuthCore;
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDaoWrapper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.link_auth.PollingSettings;
import com.yandex.passport.internal.methods.performer.AccountRemovalPerformer;
import com.yandex.passport.internal.methods.performer.AccountUpgradeRefusePerformer;
import com.yandex.passport.internal.methods.performer.ChallengeLogoutPerformer;
import com.yandex.passport.internal.methods.performer.DeviceAuthorizationPerformer2;
import com.yandex.passport.internal.methods.performer.DiaryUploadPerformer;
import com.yandex.passport.internal.methods.performer.GetCookieByTokenPerformer;
import com.yandex.passport.internal.methods.performer.GetTrackFromMagicPerformer;
import com.yandex.passport.internal.methods.performer.MasterTokenTombstonePerformer;
import com.yandex.passport.internal.methods.performer.PersonProfileSyncPerformer;
import com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.UpdateAvatarPerformer;
import com.yandex.passport.internal.network.NetworkCallFactory;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest3;
import com.yandex.passport.internal.network.backend.requests.ResultBackendRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenForwardByTrackRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.report.CommonReportParams;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter;
import com.yandex.passport.internal.report.reporters.AnnouncementReporter;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter;
import com.yandex.passport.internal.report.reporters.MasterTokenRotationReporter;
import com.yandex.passport.internal.report.reporters.UrlAccessReporter;
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStorage;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate;
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerDependencies;
import com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountSubcomponentBuilder;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverSubcomponentBuilder;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilderExt;
import com.yandex.passport.internal.ui.challenge.logout.LogoutSubcomponentBuilder;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;
import com.yandex.passport.internal.ui.domik.di.DomikDependencies;
import com.yandex.passport.internal.ui.sloth.SlothUiContract;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothDependencies;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoComponent;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoDependencyHolder;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoViewModel;
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.upgrader.MarkUpgradeNotNeededUseCase;
import com.yandex.passport.internal.upgrader.PostponeAccountUpgradeUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStatusStashUpdater;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.LogoutUseCase;
import com.yandex.passport.internal.usecase.ProfileUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase;
import com.yandex.passport.legacy.analytics.UidAnalyticsReporter;

import java.util.Collections;
import java.util.Map;

public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        /**
         * Self reference passed to every subcomponent so each one resolves shared bindings from
         * this same graph instead of building its own.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;
        private inject.Factory accountDeleteForeverReporterProvider;
        private inject.Factory accountSynchronizerProvider;
        private inject.Factory accountTrackerProvider;
        private inject.Factory accountUpgradeReporterProvider;
        private inject.Factory accountUpgraderViewModelProvider;
        private inject.Factory accountsBackuperProvider;
        private inject.Factory accountsChangesAnnouncerProvider;
        private inject.Factory accountsRemoverProvider;
        private inject.Factory accountsSaverProvider;
        private inject.Factory announcementReporterProvider;
        private inject.Factory announcingHelperProvider;
        private inject.Factory appBindReporterProvider;
        private inject.Factory authByCookieUseCaseProvider;
        private inject.Factory authByTrackReporterProvider;
        private inject.Factory authenticatorProvider;
        private inject.Factory authorizeByCodeUseCaseProvider;
        private inject.Factory authorizeByMailOAuthTaskIdUseCaseProvider;
        private inject.Factory autoLoginUseCaseProvider;
        private inject.Factory bindApplicationDetailsProvider;
        private inject.Factory bouncerReporterProvider;
        private inject.Factory checkLocationIdUseCaseProvider;
        private inject.Factory commonParamsProvider;
        private inject.Factory contextUtilsProvider;
        private inject.Factory currentAccountAnalyticsHelperProvider;
        private inject.Factory currentAccountManagerProvider;
        private inject.Factory deviceAuthorizationHelperProvider;
        private inject.Factory diaryUploadUseCaseProvider;
        private inject.Factory flagRepositoryProvider;
        private inject.Factory getChallengeUseCaseProvider;
        private inject.Factory getCookieByTokenRequestProvider;
        private inject.Factory getMasterTokenForwardByTrackRequestProvider;
        private inject.Factory getTrackFromMagicRequestProvider;
        private inject.Factory linkAuthReporterProvider;
        private inject.Factory logoutUseCaseProvider;
        private inject.Factory masterTokenRotationReporterProvider;
        private inject.Factory personProfileHelperProvider;
        private inject.Factory provideAccountsRetrieverProvider;
        private inject.Factory provideAccountsUpdaterProvider;
        private inject.Factory provideAnalyticsHelperProvider;
        private inject.Factory provideAnalyticsTrackerWrapperProvider;
        private inject.Factory provideAndroidAccountManagerHelperProvider;
        private inject.Factory provideAuthCookieDaoWrapperProvider;
        private inject.Factory provideBackendClientChooserProvider;
        private inject.Factory provideBackendParserProvider;
        private inject.Factory provideBackendReporterProvider;
        private inject.Factory provideClockProvider;
        private inject.Factory provideCoroutineDispatchersProvider;
        private inject.Factory provideCoroutineScopesProvider;
        private inject.Factory provideEventReporterProvider;
        private inject.Factory provideMasterTokenTombstoneManagerProvider;
        private inject.Factory provideSmartLockInterfaceProvider;
        private inject.Factory setCurrentAccountUseCaseProvider;
        private inject.Factory tokenActionReporterProvider;
        private inject.Factory updateAvatarUseCaseProvider;
        private inject.Factory upgradeStatusStashUpdaterProvider;
        private inject.Factory almeVoSlothViewModelProvider;
        /**
         * The application context given when the graph was created. It is returned as is by
         * getApplicationContext and passed straight to the storages built below, so it is one
         * object for the whole process.
         */
        private final Context setApplicationContext;

        /**
         * Built anew on each call; only the use cases inside come from the shared providers.
         */
        private ChallengeLogoutPerformer logoutPerformer() {
            return new ChallengeLogoutPerformer((GetChallengeUseCase) getChallengeUseCaseProvider.get(),
                    (LogoutUseCase) logoutUseCaseProvider.get());
        }

        /**
         * A new performer per call, over the shared account retriever and tombstone manager.
         */
        private MasterTokenTombstonePerformer isMasterTokenValidPerformer() {
            return new MasterTokenTombstonePerformer((AccountProvider2) provideAccountsRetrieverProvider.get(),
                    (MasterTokenTombstoneManager) provideMasterTokenTombstoneManagerProvider.get());
        }

        // View model providers keyed by view model class.
        private Map<Class<? extends ViewModel>, inject.Factory> mapOfClassOfAndProviderOfViewModel() {
            // Sized for exactly the two view model entries put below; adding an entry here should
            // raise the expected size to match.
            Map map = collect.CollectionUtils.newMapWithExpectedSize(2);
            map.put(AccountUpgraderViewModel.class, accountUpgraderViewModelProvider);
            map.put(AlmeVoViewModel.class, almeVoSlothViewModelProvider);
            // The caller gets a read-only view, so the map cannot be changed after it is handed
            // out. With both entries always put, the empty branch is not taken here.
            return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        }

        /**
         * Reuses getAccountUpgradeRefuseUseCase, so every performer gets its own freshly built use
         * case.
         */
        private AccountUpgradeRefusePerformer onAccountUpgradeDeclinedPerformer() {
            return new AccountUpgradeRefusePerformer(getAccountUpgradeRefuseUseCase());
        }

        /**
         * A new ServiceHelper is created for each performer instead of being shared.
         */
        private PersonProfileSyncPerformer performSyncPerformer() {
            return new PersonProfileSyncPerformer((AuthorizationUrlProvider) personProfileHelperProvider.get(), new ServiceHelper());
        }

        /**
         * Built per call on the application context, so every caller gets its own storage object
         * over that context.
         */
        private QuarantineMasterTokenStorage quarantineMasterTokenStorage() {
            return new QuarantineMasterTokenStorage(setApplicationContext,
                    (MasterTokenRotationReporter) masterTokenRotationReporterProvider.get());
        }

        /**
         * Combines the challenge lookup, the current account provider and the switch use case. All
         * three come from the shared providers.
         */
        private SetCurrentAccountPerformer setCurrentAccountPerformer() {
            return new SetCurrentAccountPerformer((GetChallengeUseCase) getChallengeUseCaseProvider.get(),
                    (CurrentAccountProvider) currentAccountManagerProvider.get(),
                    (SetCurrentAccountUseCase) setCurrentAccountUseCaseProvider.get());
        }

        /**
         * Thin wrapper; the remover itself comes from the shared provider.
         */
        private AccountRemovalPerformer removeAccountPerformer() {
            return new AccountRemovalPerformer((AccountsRemover) accountsRemoverProvider.get());
        }

        /**
         * A new ServiceHelper is made per performer, like the other performers here.
         */
        private DeviceAuthorizationPerformer2 sendAuthToTrackPerformer() {
            return new DeviceAuthorizationPerformer2((DeviceAuthorizationHelper) deviceAuthorizationHelperProvider.get(),
                    new ServiceHelper());
        }

        /**
         * Not cached. Each call builds a new PollingSettings from the context, dispatchers, flags
         * and clock.
         */
        private PollingSettings pollingStorage() {
            return new PollingSettings(setApplicationContext,
                    (CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (FlagRepository) flagRepositoryProvider.get(),
                    (Clock2) provideClockProvider.get());
        }

        /**
         * New performer over the shared diary upload use case.
         */
        private DiaryUploadPerformer uploadDiaryPerformer() {
            return new DiaryUploadPerformer((DiaryUploadUseCase) diaryUploadUseCaseProvider.get());
        }

        /**
         * The avatar use case is taken from updateAvatarUseCaseProvider and cast to
         * ProfileUseCase, so that provider has to yield a ProfileUseCase.
         */
        private UpdateAvatarPerformer updateAvatarPerformer() {
            return new UpdateAvatarPerformer((ProfileUseCase) updateAvatarUseCaseProvider.get(), new ServiceHelper());
        }

        private GetTrackFromMagicPerformer trackFromMagicPerformer() {
            // pollingStorage() is called inline, so each magic link performer gets its own
            // PollingSettings. The provider named for the link auth reporter has to yield a
            // FeatureFlagReporter.
            return new GetTrackFromMagicPerformer((ResultBackendRequest) getTrackFromMagicRequestProvider.get(), new ServiceHelper(), pollingStorage(),
                    (FeatureFlagReporter) linkAuthReporterProvider.get());
        }

        private GetCookieByTokenPerformer updateAuthCookiePerformer() {
            // Pulls accounts, the cookie request factory and the cookie DAO wrapper from shared
            // providers. A new ServiceHelper is made per performer.
            return new GetCookieByTokenPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (FactoryBackendRequest3) getCookieByTokenRequestProvider.get(),
                    (AuthCookieDaoWrapper) provideAuthCookieDaoWrapperProvider.get(),
                    new ServiceHelper());
        }

        @Override
        public AuthSdkSlothComponent createAuthSdkSlothComponent(final AuthSdkSlothDependencies authSdkSlothDependencies) {
            // getClass() is called only to throw NullPointerException at once on a null argument,
            // so a missing dependency fails here instead of inside the subcomponent.
            authSdkSlothDependencies.getClass();
            return new AuthSdkSlothComponentImpl(passportProcessGlobalComponentImpl, authSdkSlothDependencies);
        }

        @Override
        public AlmeVoComponent createAlmeVoSlothComponent(final AlmeVoDependencyHolder almeVoDependencyHolder) {
            // Same null check as the other factory methods: a null holder throws here before the
            // component is built.
            almeVoDependencyHolder.getClass();
            return new AlmeVoSlothComponentImpl(passportProcessGlobalComponentImpl, almeVoDependencyHolder);
        }

        @Override
        public DeleteForeverSubcomponentBuilder createDeleteForever() {
            // Builders hold the parent graph, so child components built from them share its
            // bindings.
            return new DeleteForeverComponentBuilder(passportProcessGlobalComponentImpl);
        }

        @Override
        public DeleteForeverComponent createDeleteForeverActivityComponent(final DeleteForeverActivityModule deleteForeverActivityModule) {
            // Throws NullPointerException on a null module before the component is built.
            deleteForeverActivityModule.getClass();
            return new DeleteForeverActivityComponentImpl(passportProcessGlobalComponentImpl, deleteForeverActivityModule);
        }

        @Override
        public DomikComponent createDomikComponent(final DomikDependencies domikDependencies) {
            // Throws NullPointerException on null dependencies before the component is built.
            domikDependencies.getClass();
            return new DomikComponentImpl(passportProcessGlobalComponentImpl, domikDependencies);
        }

        @Override
        public BouncerComponent createLoginActivityComponent(final BouncerDependencies bouncerDependencies) {
            // Throws NullPointerException on null dependencies before the component is built.
            bouncerDependencies.getClass();
            return new BouncerActivityComponentImpl(passportProcessGlobalComponentImpl, bouncerDependencies);
        }

        @Override
        public LoginModelComponent createLoginModelComponent(final BouncerTimeTrackerHolder bouncerTimeTrackerHolder) {
            // Throws NullPointerException on a null holder before the model component is built.
            bouncerTimeTrackerHolder.getClass();
            return new BouncerModelComponentImpl(passportProcessGlobalComponentImpl, bouncerTimeTrackerHolder);
        }

        @Override
        public LogoutComponentBuilderExt createLogoutActivityComponent(final LogoutActivityModule logoutActivityModule) {
            // Throws NullPointerException on a null module before the component is built.
            logoutActivityModule.getClass();
            return new LogoutActivityComponentImpl(passportProcessGlobalComponentImpl, logoutActivityModule);
        }

        @Override
        public LogoutSubcomponentBuilder createLogoutComponent() {
            return new LogoutComponentBuilder(passportProcessGlobalComponentImpl);
        }

        @Override
        public SetCurrentAccountSubcomponentBuilder createSetCurrentAccountComponent() {
            return new SetCurrentAccountComponentBuilder(passportProcessGlobalComponentImpl);
        }

        @Override
        public SetCurrentAccountActivityComponent createSetCurrentAccountActivityComponent(final SetCurrentAccountActivityModule setCurrentAccountActivityModule) {
            // Throws NullPointerException on a null module before the component is built.
            setCurrentAccountActivityModule.getClass();
            return new SetCurrentAccountActivityComponentImpl(passportProcessGlobalComponentImpl, setCurrentAccountActivityModule);
        }

        @Override
        public SlothUiContract createStandaloneSlothComponent(final StandaloneSlothDependencies standaloneSlothDependencies) {
            // Throws NullPointerException on null dependencies before the component is built.
            standaloneSlothDependencies.getClass();
            return new StandaloneSlothComponentImpl(passportProcessGlobalComponentImpl, standaloneSlothDependencies);
        }

        @Override
        public UserMenuComponent createUserMenuActivityComponent(final UserMenuDependencies userMenuDependencies) {
            // Throws NullPointerException on null dependencies before the component is built.
            userMenuDependencies.getClass();
            return new UserMenuActivityComponentImpl(passportProcessGlobalComponentImpl, userMenuDependencies);
        }

        @Override
        public UrlAccessReporter getAccountDeleteForeverReporter() {
            // The provider result is cast to UrlAccessReporter; the cast fails at run time if the
            // binding yields another type.
            return (UrlAccessReporter) accountDeleteForeverReporterProvider.get();
        }

        @Override
        public AccountFilter getAccountSynchronizer() {
            // The account synchronizer binding is exposed as AccountFilter; the cast relies on
            // that binding.
            return (AccountFilter) accountSynchronizerProvider.get();
        }

        @Override
        public UidAnalyticsReporter getAccountTracker() {
            // The account tracker binding is exposed as UidAnalyticsReporter.
            return (UidAnalyticsReporter) accountTrackerProvider.get();
        }

        @Override
        public PostponeAccountUpgradeUseCase getAccountUpgradeRefuseUseCase() {
            // Not backed by a provider: each call builds a new use case from the shared
            // dispatchers, accounts, stash updater and reporter.
            return new PostponeAccountUpgradeUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (AccountProvider2) provideAccountsRetrieverProvider.get(),
                    (UpgradeStatusStashUpdater) upgradeStatusStashUpdaterProvider.get(),
                    (AccountUpgradeReporter) accountUpgradeReporterProvider.get());
        }

        @Override
        public MarkUpgradeNotNeededUseCase getAccountUpgradeSuccessUseCase() {
            // Built fresh on every call, like the refuse use case above.
            return new MarkUpgradeNotNeededUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (UpgradeStatusStashUpdater) upgradeStatusStashUpdaterProvider.get(),
                    (AccountProvider2) provideAccountsRetrieverProvider.get());
        }

        @Override
        public AccountsBackuper getAccountsBackuper() {
            return (AccountsBackuper) accountsBackuperProvider.get();
        }

        @Override
        public AccountAnnouncingManager getAccountsChangesAnnouncer() {
            return (AccountAnnouncingManager) accountsChangesAnnouncerProvider.get();
        }

        @Override
        public AccountProvider2 getAccountsRetriever() {
            return (AccountProvider2) provideAccountsRetrieverProvider.get();
        }

        @Override
        public AccountsSaver getAccountsSaver() {
            return (AccountsSaver) accountsSaverProvider.get();
        }

        @Override
        public AccountsUpdater getAccountsUpdater() {
            return (AccountsUpdater) provideAccountsUpdaterProvider.get();
        }

        @Override
        public AnalyticsHelper getAnalyticsHelper() {
            return (AnalyticsHelper) provideAnalyticsHelperProvider.get();
        }

        @Override
        public AnalyticsTrackerWrapper getAnalyticsTrackerWrapper() {
            return (AnalyticsTrackerWrapper) provideAnalyticsTrackerWrapperProvider.get();
        }

        @Override
        public AccountsRepository getAndroidAccountManagerHelper() {
            // The Android account manager helper binding is exposed as AccountsRepository.
            return (AccountsRepository) provideAndroidAccountManagerHelperProvider.get();
        }

        @Override
        public AnnouncementReporter getAnnouncementReporter() {
            return (AnnouncementReporter) announcementReporterProvider.get();
        }

        @Override
        public AnnouncingHelper getAnnouncingHelper() {
            return (AnnouncingHelper) announcingHelperProvider.get();
        }

        @Override
        public AuthStatusReporter getAppBindReporter() {
            // The app bind reporter binding is exposed as AuthStatusReporter.
            return (AuthStatusReporter) appBindReporterProvider.get();
        }

        @Override
        public Context getApplicationContext() {
            // Returns the stored context directly; no provider is involved.
            return setApplicationContext;
        }

        @Override
        public ApplicationDetailsProvider getApplicationDetailsProvider() {
            return (ApplicationDetailsProvider) bindApplicationDetailsProvider.get();
        }

        @Override
        public GetMasterTokenByCodeUseCase getAuthByCodeUseCase() {
            // The authorize by code binding is exposed as GetMasterTokenByCodeUseCase.
            return (GetMasterTokenByCodeUseCase) authorizeByCodeUseCaseProvider.get();
        }

        @Override
        public AuthByCookieUseCase getAuthByCookieUseCase() {
            return (AuthByCookieUseCase) authByCookieUseCaseProvider.get();
        }

        @Override
        public TrackIdReporter getAuthByTrackReporter() {
            // The auth by track reporter binding is exposed as TrackIdReporter.
            return (TrackIdReporter) authByTrackReporterProvider.get();
        }

        @Override
        public AuthInWebViewViewModel getAuthInWebViewViewModel() {
            // A new view model on each call. Only its use case and event reporter come from the
            // shared graph.
            return new AuthInWebViewViewModel((AuthByCookieUseCase) authByCookieUseCaseProvider.get(),
                    (EventReporter) provideEventReporterProvider.get());
        }

        @Override
        public AuthCore getAuthenticator() {
            return (AuthCore) authenticatorProvider.get();
        }

        @Override
        public AuthorizeByForwardTrackUseCase getAuthorizeByForwardTrackUseCase() {
            // Built per call. fetchAndSaveMasterAccountUseCase() is invoked inline for each
            // instance, and the token action reporter has to yield an AuthEventReporter.
            return new AuthorizeByForwardTrackUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (CheckLocationIdUseCase) checkLocationIdUseCaseProvider.get(), fetchAndSaveMasterAccountUseCase(),
                    (GetMasterTokenForwardByTrackRequest) getMasterTokenForwardByTrackRequestProvider.get(),
                    (AuthEventReporter) tokenActionReporterProvider.get());
        }

        @Override
        public FetchMasterAccountUseCase getAuthorizeByMailOAuthTaskIdUseCase() {
            // The mail OAuth task binding is exposed as FetchMasterAccountUseCase.
            return (FetchMasterAccountUseCase) authorizeByMailOAuthTaskIdUseCaseProvider.get();
        }

        @Override
        public AutoLoginController getAutoLoginUseCase() {
            // The auto login use case binding is exposed as AutoLoginController.
            return (AutoLoginController) autoLoginUseCaseProvider.get();
        }

        @Override
        public NetworkCallFactory getBackendParser() {
            // The backend parser binding is exposed as NetworkCallFactory.
            return (NetworkCallFactory) provideBackendParserProvider.get();
        }

        @Override
        public BackendReporter getBackendReporter() {
            return (BackendReporter) provideBackendReporterProvider.get();
        }

        @Override
        public AccountsFeatureReporter getBouncerReporter() {
            // The bouncer reporter binding is exposed as AccountsFeatureReporter.
            return (AccountsFeatureReporter) bouncerReporterProvider.get();
        }

        @Override
        public ClientChooser getClientChooser() {
            // The backend client chooser provider yields the ClientChooser handed out here.
            return (ClientChooser) provideBackendClientChooserProvider.get();
        }

        @Override
        public Clock2 getClock() {
            return (Clock2) provideClockProvider.get();
        }

        @Override
        public CommonReportParams getCommonParamsProvider() {
            // The common params provider yields CommonReportParams.
            return (CommonReportParams) commonParamsProvider.get();
        }

        @Override
        public UiLanguageProvider getContextUtils() {
            // The context utils binding is exposed as UiLanguageProvider.
            return (UiLanguageProvider) contextUtilsProvider.get();
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            return (CoroutineDispatchers) provideCoroutineDispatchersProvider.get();
        }

        @Override
        public CoroutineScopeProvider getCoroutineScopes() {
            return (CoroutineScopeProvider) provideCoroutineScopesProvider.get();
        }

        @Override
        public CredentialManagerDelegate getCredentialManagerInterface() {
            // The credential manager delegate is taken from the provider named for the smart lock
            // interface.
            return (CredentialManagerDelegate) provideSmartLockInterfaceProvider.get();
        }

        @Override
        public CurrentAccountAnalyticsHelper getCurrentAccountAnalyticsHelper() {
            return (CurrentAccountAnalyticsHelper) currentAccountAnalyticsHelperProvider.get();
        }

        @Override
        public CurrentAccountProvider getCurrentAccountManager() {
            // The current account manager binding is exposed as CurrentAccountProvider, the same
            // one SetCurrentAccountPerformer receives.
            return (CurrentAccountProvider) currentAccountManagerProvider.get();
        }
    }
}
