/*
 * Declares what the process-wide graph exposes: factory methods that build screen-level
 * subcomponents from their dependencies, and accessors that each return one object of the graph.
 * The nested Builder gathers the modules, application context, reporter and properties that the
 * graph is built from, and build() produces the component. PassportDi stores one built component
 * with setComponent and returns it from each of its accessors.
 */
package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.storage.AccountStorage;
import android.content.Context;
import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.AuthStatusReporter;
import com.yandex.passport.internal.analytics.BackendReporter;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.analytics.WebAmAnalytics;
import com.yandex.passport.internal.authsdk.AccountsHolder;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.badges.BadgesRequest;
import com.yandex.passport.internal.config.ClearConfigUseCase;
import com.yandex.passport.internal.core.accounts.AccountFilter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter;
import com.yandex.passport.internal.core.announcing.AccountAnnouncingManager;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.core.auth.AuthCore;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.di.module.ViewModelFactory;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.methods.performer.PerformerContainer;
import com.yandex.passport.internal.network.NetworkCallFactory;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.AppIdStorage;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.requester.AccountRequester;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushRegistrar;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.report.CommonReportParams;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryUploader;
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter;
import com.yandex.passport.internal.report.reporters.AnnouncementReporter;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.BadgeFeatureReporter;
import com.yandex.passport.internal.report.reporters.ClientErrorReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.report.reporters.UriModeReporter;
import com.yandex.passport.internal.report.reporters.UrlAccessReporter;
import com.yandex.passport.internal.rotation.RevokeQuarantineMasterTokenUseCase;
import com.yandex.passport.internal.sloth.SlothDependenciesBuilder;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate;
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSender;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.webauthn.WebAuthN;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.SsoAccountsBundler;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.ui.bouncer.BouncerComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerDependencies;
import com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilderExt;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;
import com.yandex.passport.internal.ui.domik.di.DomikModuleParams;
import com.yandex.passport.internal.ui.sloth.PrimarySlothPerformHolder;
import com.yandex.passport.internal.ui.sloth.SlothUiContract;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothDependencies;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoComponent;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoDependencyHolder;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothPerformHolder;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothHolder;
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.upgrader.MarkUpgradeNotNeededUseCase;
import com.yandex.passport.internal.upgrader.PostponeAccountUpgradeUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.LoadFilteredAccountsUseCase;
import com.yandex.passport.internal.usecase.PassportInitReportUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.internal.util.HashEncoder;
import com.yandex.passport.legacy.analytics.UidAnalyticsReporter;
import io.appmetrica.analytics.IReporterYandex;
import okhttp3.OkHttpClient;

/**
 * The sign-in SDK's process-wide component: what the screens, services and the API take from the
 * graph. Built once per process through {@link Builder}.
 */
public interface PassportProcessGlobalComponent {
    /**
     * Each create method takes the dependencies of one screen or flow and returns a new
     * subcomponent for it.
     */
    AuthSdkSlothComponent createAuthSdkSlothComponent(AuthSdkSlothDependencies authSdkSlothDependencies);

    AlmeVoComponent createAlmeVoSlothComponent(AlmeVoDependencyHolder almeVoDependencyHolder);

    /**
     * Returns a builder for the subcomponent, while the next method builds one directly from the
     * activity passed in.
     */
    com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponentBuilder createDeleteForever();

    DeleteForeverComponent createDeleteForeverActivityComponent(com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity deleteForeverActivityModule);

    DomikComponent createDomikComponent(DomikModuleParams domikDependencies);

    BouncerComponent createLoginActivityComponent(BouncerDependencies bouncerDependencies);

    LoginModelComponent createLoginModelComponent(BouncerTimeTrackerHolder bouncerTimeTrackerHolder);

    /**
     * Takes the activity itself as its input and returns a builder type rather than the component.
     */
    LogoutComponentBuilderExt createLogoutActivityComponent(com.yandex.passport.internal.ui.challenge.logout.LogoutActivity logoutActivityModule);

    com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilder createLogoutComponent();

    com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponentBuilder createSetCurrentAccountComponent();

    com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponent createSetCurrentAccountActivityComponent(com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentActivity setCurrentAccountActivityModule);

    SlothUiContract createStandaloneSlothComponent(StandaloneSlothDependencies standaloneSlothDependencies);

    UserMenuComponent createUserMenuActivityComponent(UserMenuDependencies userMenuDependencies);

    /**
     * From here on each method takes no arguments and returns one object; when looking for a
     * dependency, go by the return type, since method names and types do not always read alike.
     */
    UrlAccessReporter getAccountDeleteForeverReporter();

    AccountFilter getAccountSynchronizer();

    UidAnalyticsReporter getAccountTracker();

    PostponeAccountUpgradeUseCase getAccountUpgradeRefuseUseCase();

    MarkUpgradeNotNeededUseCase getAccountUpgradeSuccessUseCase();

    AccountsBackuper getAccountsBackuper();

    AccountAnnouncingManager getAccountsChangesAnnouncer();

    AccountProvider2 getAccountsRetriever();

    AccountsSaver getAccountsSaver();

    AccountsUpdater getAccountsUpdater();

    AnalyticsHelper getAnalyticsHelper();

    AnalyticsTrackerWrapper getAnalyticsTrackerWrapper();

    AccountsRepository getAndroidAccountManagerHelper();

    AnnouncementReporter getAnnouncementReporter();

    AnnouncingHelper getAnnouncingHelper();

    AuthStatusReporter getAppBindReporter();

    Context getApplicationContext();

    ApplicationDetailsProvider getApplicationDetailsProvider();

    GetMasterTokenByCodeUseCase getAuthByCodeUseCase();

    AuthByCookieUseCase getAuthByCookieUseCase();

    TrackIdReporter getAuthByTrackReporter();

    AuthInWebViewViewModel getAuthInWebViewViewModel();

    AuthCore getAuthenticator();

    AuthorizeByForwardTrackUseCase getAuthorizeByForwardTrackUseCase();

    FetchMasterAccountUseCase getAuthorizeByMailOAuthTaskIdUseCase();

    AutoLoginController getAutoLoginUseCase();

    NetworkCallFactory getBackendParser();

    BackendReporter getBackendReporter();

    AccountsFeatureReporter getBouncerReporter();

    ClientChooser getClientChooser();

    Clock2 getClock();

    CommonReportParams getCommonParamsProvider();

    UiLanguageProvider getContextUtils();

    /**
     * AuthCookieDao takes this same dispatchers type and runs its queries on its io dispatcher.
     */
    CoroutineDispatchers getCoroutineDispatchers();

    CoroutineScopeProvider getCoroutineScopes();

    CredentialManagerDelegate getCredentialManagerInterface();

    CurrentAccountAnalyticsHelper getCurrentAccountAnalyticsHelper();

    CurrentAccountProvider getCurrentAccountManager();

    OkHttpClient getOkHttpClient();

    /**
     * The helper for the SDK's own database: client tokens, push subscriptions, family members,
     * the account backup and last actions per account.
     */
    DatabaseHelper getDatabaseHelper();

    DiaryUploader getDiaryUploadUseCase();

    PushReporter getPushReporter();

    WebAmAnalytics getStatefulReporter();

    EventReporter getEventReporter();

    PassportProperties2 getProperties();

    MasterTokenEncrypter getMasterTokenEncrypter();

    BaseUrlDispatcher getUrlDispatcher();

    GetAuthorizationUrlUseCase getGetAuthorizationUrlUseCase();

    HashEncoder getHashEncoder();

    FlagRepository getFlagRepository();

    RevokeQuarantineMasterTokenUseCase getRevokeQuarantineMasterTokenUseCase();

    SlothDependenciesBuilder getSlothDependenciesFactory();

    PrimarySlothPerformHolder getSlothStandalonePerformConfiguration();

    UserMenuSlothHolder getSlothUserMenuPerformConfiguration();

    SsoAccountsBundler getSsoContentProviderHelper();

    LocaleHelper getLocaleHelper();

    AlmeVoSlothPerformHolder getSlothAlmeVoPerformConfiguration();

    DebugInfoUtil getDebugInfoUtil();

    ClearConfigUseCase getUpdateConfigUseCase();

    PushSubscriptionManager getPushSubscriptionScheduler();

    SmsRetrieverHelper getSmsRetrieverHelper();

    PassportInitReportUseCase getLimitedPassportInitReportUseCase();

    BadgeFeatureReporter getWarmUpWebViewReporter();

    SuggestedLanguageUseCase getSuggestedLanguageUseCase();

    AccountRequester getImageLoadingClient();

    UriModeReporter getLinkHandlingReporter();

    UserMenuEventSender getUserMenuEventSender();

    WebCaseFactory getWebCaseFactory();

    LanguageProvider getUiLanguageProvider();

    SsoAccountsSyncHelper getSsoAccountsSyncHelper();

    AuthorizationUrlProvider getPersonProfileHelper();

    PerformerContainer getMethodPerformDispatcher();

    PushPayloadFactory getPushPayloadFactory();

    ViewModelFactory getViewModelsFactory();

    BadgesRequest getUpdateBadgesConfigUseCase();

    LoadFilteredAccountsUseCase getLoadAccountsUseCase();

    AuthEventReporter getTokenActionReporter();

    SocialReporter getSocialReporter();

    WebAuthN getWebAuthN();

    AlmeVoEventSender getAlmeVoEventSender();

    AppIdStorage getMasterTokenTombstoneManager();

    SocialBrowserReporter getSocialBrowserReporter();

    DiaryRecorder getDiaryRecorder();

    SyncAdapter getSyncAdapter();

    ExperimentsFetcher getExperimentsFetcher();

    AccountLoader getLoginController();

    AccountsHolder getLoginSdkProviderHelper();

    AccountManagerDatabaseHelper getLegacyDatabaseHelper();

    AccountStorage getPreferenceStorage();

    ExperimentsHolder getExperimentsHolder();

    ExperimentsOverrides getExperimentsOverrides();

    ClientErrorReporter getStashReporter();

    GreatAgainPushSubscriptionManager getPushSubscriptionManager();

    ExperimentsUpdater getExperimentsUpdater();

    SyncHelper getSyncHelper();

    PushRegistrar getNotificationHelper();

    /** Collects the inputs of the process-wide component. */
    interface Builder {
        /**
         * Each setter returns the builder, so calls can be chained before build().
         */
        Builder networkModule(NetworkModule networkModule);

        Builder serviceModule(ServiceModule serviceModule);

        Builder setApplicationContext(Context applicationContext);

        Builder setIReporterInternal(IReporterYandex iReporterInternal);

        Builder setProperties(PassportProperties2 properties);

        /**
         * Produces the component that PassportDi.setComponent can store for the process.
         */
        PassportProcessGlobalComponent build();
    }
}
