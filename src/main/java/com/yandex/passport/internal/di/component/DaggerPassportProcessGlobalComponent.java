/*
 * Wires the process-wide dependency graph for the passport code, plus the smaller screen-level
 * graphs that hang off it. The Builder checks the application context, metrics reporter and
 * properties. The main component then runs four initialize steps in a fixed order, each storing
 * Provider fields that later steps, accessor methods and child components read. Most bindings are
 * cached, so one object is shared. Two placeholders are created first and pointed at their targets
 * in the second step, which lets mutually dependent bindings be wired. Performer and view model
 * methods build new objects on each call from those shared providers.
 */
package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.storage.AccountStorage;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import exceptions.PassportExceptionConverter;
import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.account.Uid;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDependencyFactory;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineFactory;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.common.coroutine.ProviderHolder;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.ContextUtilsFactory;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.account.AccountServiceFactory;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.AnalyticsHelperFactory;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.AuthStatusReporter;
import com.yandex.passport.internal.analytics.AutoLoginUseCase;
import com.yandex.passport.internal.analytics.AutoLoginUseCaseFactory;
import com.yandex.passport.internal.analytics.BackendReporter;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.analytics.WebAmAnalytics;
import com.yandex.passport.internal.authsdk.AccountsHolder;
import com.yandex.passport.internal.autologin.AutoLoginController;
import com.yandex.passport.internal.autologin.AutoLoginPerformer;
import com.yandex.passport.internal.badges.ComponentProvider;
import com.yandex.passport.internal.badges.BadgesRequest;
import com.yandex.passport.internal.badges.ComponentFactory;
import com.yandex.passport.internal.common.CommonDependencyFactory;
import com.yandex.passport.internal.config.ClearConfigUseCase;
import com.yandex.passport.internal.config.ConfigComponentFactory;
import com.yandex.passport.internal.config.DependencyProvider;
import com.yandex.passport.internal.core.accounts.AccountFilter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountSynchronizerFactory;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter;
import com.yandex.passport.internal.core.accounts.PrimaryServiceFactory;
import com.yandex.passport.internal.core.accounts.SecondaryServiceFactory;
import com.yandex.passport.internal.core.announcing.AccountAnnouncingManager;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.core.auth.AuthCore;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.tokens.ClientTokenRemover;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao;
import com.yandex.passport.internal.di.module.AccountsRetrieverModuleFactory;
import com.yandex.passport.internal.di.module.AnalyticsServiceFactory;
import com.yandex.passport.internal.di.module.AccountsModuleProvider;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.ClockModule;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.DatabaseModuleFactory;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.RequestPerformerFactory;
import com.yandex.passport.internal.di.module.ServiceFactory;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.di.module.ProviderFactory;
import com.yandex.passport.internal.di.module.ViewModelFactory;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentFactory;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.PhonishLoginHelper;
import com.yandex.passport.internal.link_auth.PollingSettings;
import com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer;
import com.yandex.passport.internal.methods.performer.AccountLookupPerformer;
import com.yandex.passport.internal.methods.performer.AccountRemovalPerformer;
import com.yandex.passport.internal.methods.performer.AccountUpgradeRefusePerformer;
import com.yandex.passport.internal.methods.performer.AccountsRefreshPerformer;
import com.yandex.passport.internal.methods.performer.AuthCookiePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByCookiePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByForwardTrackPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByMasterTokenPerformer;
import com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer;
import com.yandex.passport.internal.methods.performer.ChallengeLogoutPerformer;
import com.yandex.passport.internal.methods.performer.CheckLinkagePerformer;
import com.yandex.passport.internal.methods.performer.ChildCodePerformer;
import com.yandex.passport.internal.methods.performer.ClientTokenDroppingPerformer;
import com.yandex.passport.internal.methods.performer.CodeByCookiePerformer;
import com.yandex.passport.internal.methods.performer.CodeByUidPerformer;
import com.yandex.passport.internal.methods.performer.CurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.DeviceAuthorizationPerformer2;
import com.yandex.passport.internal.methods.performer.DiaryUploadPerformer;
import com.yandex.passport.internal.methods.performer.FlagPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByMachineReadableLoginPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer;
import com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountPerformer;
import com.yandex.passport.internal.methods.performer.GetAccountsPerformer;
import com.yandex.passport.internal.methods.performer.GetClientTokenPerformer;
import com.yandex.passport.internal.methods.performer.GetCookieByTokenPerformer;
import com.yandex.passport.internal.methods.performer.DeviceAuthorizationPerformer;
import com.yandex.passport.internal.methods.performer.GetQrLinkPerformer;
import com.yandex.passport.internal.methods.performer.GetTrackFromMagicPerformer;
import com.yandex.passport.internal.methods.performer.LoginPerformer;
import com.yandex.passport.internal.methods.performer.LoginRequestPerformer;
import com.yandex.passport.internal.methods.performer.MasterTokenTombstonePerformer;
import com.yandex.passport.internal.methods.performer.PerformerContainer;
import com.yandex.passport.internal.methods.performer.PersonProfilePerformer;
import com.yandex.passport.internal.methods.performer.PersonProfileSyncPerformer;
import com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.TrackPayloadPerformer;
import com.yandex.passport.internal.methods.performer.UpdateAvatarPerformer;
import com.yandex.passport.internal.methods.performer.UpgradeStatusPerformer;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.NetworkCallFactory;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.AppIdStorage;
import com.yandex.passport.internal.network.backend.requests.AccountBackendRequest;
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest;
import com.yandex.passport.internal.network.backend.requests.ConfigRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitBackendRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequest;
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest3;
import com.yandex.passport.internal.network.backend.requests.CodeValueRequest;
import com.yandex.passport.internal.network.backend.requests.GetTrackPayloadRequest;
import com.yandex.passport.internal.network.backend.requests.ProviderSwitchFactory;
import com.yandex.passport.internal.network.backend.requests.RequestFactory;
import com.yandex.passport.internal.network.backend.requests.RequestFactory2;
import com.yandex.passport.internal.network.backend.requests.ResultBackendRequest;
import com.yandex.passport.internal.network.backend.requests.StatusRequest;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest;
import com.yandex.passport.internal.network.backend.requests.token.ForwardRequest;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.requester.AccountRequester;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.provider.BouncerRendererFactory;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.provider.ProviderHelperFactory;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.PushDependencyFactory;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushRegistrar;
import com.yandex.passport.internal.push.PushSchedulingFactory;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.push.SetCurrentAccountModelFactory;
import com.yandex.passport.internal.report.CommonReportParams;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryUploader;
import com.yandex.passport.internal.report.reporters.AccountEventReporter;
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate;
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter;
import com.yandex.passport.internal.report.reporters.AnnouncementReporter;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.AutoLoginReporter;
import com.yandex.passport.internal.report.reporters.BadgeFeatureReporter;
import com.yandex.passport.internal.report.reporters.ClientErrorReporter;
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.ReporterFactory;
import com.yandex.passport.internal.report.reporters.ReportersDependencyFactory;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.report.reporters.UriModeReporter;
import com.yandex.passport.internal.report.reporters.UrlAccessReporter;
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStorage;
import com.yandex.passport.internal.rotation.RevokeQuarantineMasterTokenUseCase;
import com.yandex.passport.internal.sloth.SlothDependenciesBuilder;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate;
import com.yandex.passport.internal.sloth.performers.IndexedProviderFactory;
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSender;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.webauthn.WebAuthN;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.SsoAccountsBundler;
import com.yandex.passport.internal.sso.announcing.AnnouncingDependencyFactory;
import com.yandex.passport.internal.sso.announcing.ChallengeUseCase;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerSlabs;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityView;
import com.yandex.passport.internal.ui.bouncer.BouncerComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerDependencies;
import com.yandex.passport.internal.ui.bouncer.BouncerProvider;
import com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder;
import com.yandex.passport.internal.ui.bouncer.WishDispatcher;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeDeleteFactory;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChallengeDependencies;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponentBuilder;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteChallengeViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverDependencies;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverProvider;
import com.yandex.passport.internal.ui.challenge.delete.DeleteSlothSlab;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilderExt;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;
import com.yandex.passport.internal.ui.common.RoundaboutProgressLayout;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder;
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder2;
import com.yandex.passport.internal.ui.domik.DomikDesign;
import com.yandex.passport.internal.ui.domik.DomikDesignModule;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.call.SmsCodeConfirmPresenter;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;
import com.yandex.passport.internal.ui.domik.di.DomikModuleParams;
import com.yandex.passport.internal.ui.domik.di.DomikProvider;
import com.yandex.passport.internal.ui.domik.extaction.AuthByCookieViewModel;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameViewModel;
import com.yandex.passport.internal.ui.sloth.PrimarySlothPerformHolder;
import com.yandex.passport.internal.ui.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.ui.sloth.SlothProvider;
import com.yandex.passport.internal.ui.sloth.SlothUiContract;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothDependencies;
import com.yandex.passport.internal.ui.sloth.SlothUi;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoComponent;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoDependencyHolder;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoProvider;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlabLayout;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothPerformHolder;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoViewModel;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothDependencies;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothProvider;
import com.yandex.passport.internal.ui.sloth.authsdk.SlabViewBinder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothHolder;
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.upgrader.AccountUpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.MarkUpgradeNotNeededUseCase;
import com.yandex.passport.internal.upgrader.PostponeAccountUpgradeUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStatusWriter;
import com.yandex.passport.internal.upgrader.UseCaseProviderFactory;
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAccountInfoUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.GetChildCodeUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.LoadFilteredAccountsUseCase;
import com.yandex.passport.internal.usecase.LogoutUseCase;
import com.yandex.passport.internal.usecase.PassportInitReportUseCase;
import com.yandex.passport.internal.usecase.ProfileUseCase;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.UpgradePhonishUseCase;
import com.yandex.passport.internal.usecase.UseCaseDependencyFactory;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByDeviceCodeUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.internal.util.HashEncoder;
import com.yandex.passport.legacy.analytics.UidAnalyticsReporter;
import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.appmetrica.analytics.IReporterYandex;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Holds no state of its own. The private constructor below keeps it from being instantiated, so
 * builder() is the only way in.
 */
public final class DaggerPassportProcessGlobalComponent {

  private DaggerPassportProcessGlobalComponent(){}

  /**
   * Each call returns a new Builder. Two builds therefore produce two independent graphs whose
   * cached objects are not shared, for example two separate OkHttp clients and two separate
   * database helpers.
   */
  public static PassportProcessGlobalComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Setters throw NullPointerException at once through
   * Objects.requireNonNull, so a null value fails at the setter. A setter that was never called is
   * caught only in build(). Calling a setter twice keeps the last value.
   */
  public static final class Builder implements PassportProcessGlobalComponent.Builder {

    /**
     * Null until setApplicationContext runs; build() refuses to proceed while it is null.
     */
    private Context setApplicationContext;

    /**
     * Metrics reporter that the component wraps in an instance provider; it is required by
     * build(), like the context.
     */
    private IReporterYandex setIReporterInternal;

    /**
     * Required properties. The component later keeps them both as a plain field and as an instance
     * provider.
     */
    private PassportProperties2 setProperties;

    /**
     * Optional. When it was never set, build() creates a default NetworkModule and stores it here.
     */
    private NetworkModule networkModule;

    /**
     * Optional like networkModule; build() falls back to a new ServiceModule.
     */
    private ServiceModule serviceModule;

    private Builder() {
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // Passing null throws here rather than meaning "use the default". The only way to get the
      // default module is to never call this setter.
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    @Override
    public Builder serviceModule(ServiceModule serviceModule) {
      // Same rule as networkModule: null is rejected, and the default ServiceModule is used only
      // when this setter is never called.
      this.serviceModule = Objects.requireNonNull(serviceModule);
      return this;
    }

    @Override
    public Builder setApplicationContext(Context applicationContext) {
      // The context is stored as given. The component returns this exact object from
      // getApplicationContext() and wraps it in an InstanceFactory for its bindings.
      this.setApplicationContext = Objects.requireNonNull(applicationContext);
      return this;
    }

    @Override
    public Builder setIReporterInternal(IReporterYandex iReporterInternal) {
      // The reporter ends up in setIReporterInternalProvider, which feeds the environment
      // reporter, the analytics tracker wrapper and the metrics reporter bindings.
      this.setIReporterInternal = Objects.requireNonNull(iReporterInternal);
      return this;
    }

    @Override
    public Builder setProperties(PassportProperties2 properties) {
      // The properties reach the component twice: as setProperties, read directly by several
      // performers, and as setPropertiesProvider, read by the factories.
      this.setProperties = Objects.requireNonNull(properties);
      return this;
    }

    @Override
    public PassportProcessGlobalComponent build() {
      // Required inputs must have been set; the optional modules fall back to defaults.
      Preconditions.checkBuilderRequirement(setApplicationContext, Context.class);
      Preconditions.checkBuilderRequirement(setIReporterInternal, IReporterYandex.class);
      Preconditions.checkBuilderRequirement(setProperties, PassportProperties2.class);
      // The default is written back to the field. A second build() on the same Builder therefore
      // reuses this module instead of making another, and both components share it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // AppModule and DatabaseModule have no setters and are made new on every build. The argument
      // order must match the component constructor: four modules, then context, reporter and
      // properties.
      return new PassportProcessGlobalComponentImpl(new AppModule(), new DatabaseModule(), networkModule, serviceModule, setApplicationContext, setIReporterInternal, setProperties);
    }
  }

  /**
   * The concrete component returned by build(). It holds one Provider field per binding
   * it exposes or uses internally.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {

    /**
     * Clock from ServiceModule through ClockModule selector 0, cached. The experiments holder,
     * common backend query, account helpers, push timing and diary recording read it.
     */
    private Provider provideClockProvider;

    /**
     * First frontend client binding, assigned in initialize; it sits at key 1 of the frontend
     * client map.
     */
    private Provider provideProductionFrontendClientProvider;

    /**
     * Unwrapped request factory read only by revokeMasterTokenRequestProvider. The numbered
     * requestFactoryProvider fields follow the same pattern for the other requests.
     */
    private Provider requestFactoryProvider;

    /**
     * Time source from ClockModule selector 1, separate from provideClockProvider. Config storage,
     * badges storage and the limited init report take this one.
     */
    private Provider provideTimeProvider;

    /**
     * Cached init reporter built in initialize4; only limitedPassportInitReportUseCaseProvider
     * reads it.
     */
    private Provider passportInitReporterProvider;

    /**
     * Diary reporter built from eventReporterProvider. The diary entity recorder and the diary
     * upload use case report through it.
     */
    private Provider diaryReporterProvider;

    /**
     * Common report parameters, built from contextUtilsProvider. The experiments holder,
     * eventReporterProvider and the metrics reporter take them.
     */
    private Provider commonParamsProvider;

    /**
     * Permission manager from ServiceModule. The push subscription scheduler and the experiments
     * updater take it.
     */
    private Provider providePermissionManagerProvider;

    /**
     * Assigned only in initialize2. The diary method DAO there, and the diary upload and auth
     * cookie DAOs in initialize3, are built from it, so moving those lines before it would capture
     * null.
     */
    private Provider providePassportDatabaseProvider;

    /**
     * Locale helper built from the properties. Context utils, the UI language binding and the URL
     * restorer depend on it.
     */
    private Provider localeHelperProvider;

    /**
     * InstanceFactory around the reporter passed to build(). Its get() returns that same object
     * every time, so it needs no caching wrapper.
     */
    private Provider setIReporterInternalProvider;

    /**
     * InstanceFactory around the application context. It is assigned first in initialize because
     * most later bindings take it.
     */
    private Provider setApplicationContextProvider;

    /**
     * Cached context utils from context and locale helper. Common report params, backend clients,
     * upgrade use cases and SMS use cases take it.
     */
    private Provider contextUtilsProvider;

    /**
     * Metrics reporter from common params and the raw reporter; provideReporterProvider routes it
     * through ServiceModule.
     */
    private Provider metricaReporterProvider;

    /**
     * Main database helper from DatabaseModule. The authenticator, the GCM and client token DAOs
     * and many use cases share this one cached instance.
     */
    private Provider provideDatabaseHelperProvider;

    /**
     * Sync helper from ServiceModule, context and clock. Inside the graph only the accounts
     * backuper takes it; getSyncHelper() also exposes it.
     */
    private Provider provideSyncHelperProvider;

    /**
     * Cached scopes layered over coroutineScopesImplProvider. The enqueue performers, the SMS
     * command performer and the network status of child sloth components read it.
     */
    private Provider provideCoroutineScopesProvider;

    /**
     * Unwrapped factory over experiment overrides and the flag repository; only the
     * saved-experiments command performer reads it.
     */
    private Provider savedExperimentsProvider;

    /**
     * UI language bound through AppModule from uiLanguageProviderImplProvider. Frontend clients,
     * account fetching and several URL use cases take this bound form.
     */
    private Provider bindUiLanguageProvider;

    /**
     * Debug info util from ServiceModule. The internal provider helper reads it, and so do the
     * debug delegates of the sloth UI components.
     */
    private Provider provideDebugInfoUtilProvider;

    /**
     * Diary recorder combining flags, clock, dispatchers and the entity and argument recorders.
     * getMethodPerformDispatcher() hands it to each PerformerContainer it builds.
     */
    private Provider diaryRecorderProvider;

    /**
     * Cached internal provider helper, built from fourteen providers in initialize2. It is the
     * first argument of every PerformerContainer.
     */
    private Provider internalProviderHelperProvider;

    /**
     * Clipboard manager from ServiceModule; the clipboard controller implementation is built on
     * it.
     */
    private Provider provideClipboardManagerProvider;

    /**
     * Unwrapped response transformer from the clock, with selector 18; only the phonish
     * registration request reads it.
     */
    private Provider responseTransformerProvider2;

    private Provider setPropertiesProvider;

    /**
     * Common backend query from analytical identifiers, app details and clock. Every request
     * factory pairs it with requestCreatorProvider.
     */
    private Provider commonBackendQueryProvider;

    /**
     * Authenticator built from context, the revoke wrapper and the main database helper;
     * getAuthenticator() returns it.
     */
    private Provider authenticatorProvider;

    /**
     * Clipboard controller; the bouncer error slab reads it.
     */
    private Provider provideClipboardControllerProvider;

    /**
     * Starts as a DelegateFactory in initialize and is pointed at the real updater in initialize2;
     * a get() on it before then throws IllegalStateException. The corrupted account repairer,
     * saver and remover capture the placeholder itself.
     */
    private Provider provideAccountsUpdaterProvider;

    /**
     * Built around CommonCoroutines.defaultDispatcher. The frontend clients and the
     * change-password use case take it.
     */
    private Provider tldResolverProvider;

    /**
     * Preference storage from the context. The encrypter, account manager helper, backuper, push
     * subscriber and current account manager share this cached instance.
     */
    private Provider preferenceStorageProvider;

    private Provider provideImageLoadingClientProvider;

    /**
     * Wraps the static FeatureFlag.INSTANCE; it feeds only the flag repository.
     */
    private Provider featureFlagResolverProvider;

    /**
     * Find-master-account use case; the challenge use case and the logout session model take it.
     */
    private Provider findMasterAccountUseCaseProvider;

    private Provider dataStoreManagerImplProvider;

    private Provider accountDeleteForeverReporterProvider;

    private Provider accountLastActionHelperProvider;

    private Provider accountSynchronizerProvider;

    private Provider accountTrackerProvider;

    private Provider accountUpgradeLaunchUseCaseProvider;

    private Provider accountUpgradeReporterProvider;

    /**
     * Unwrapped factory registered under AccountUpgraderViewModel in the view model map.
     */
    private Provider accountUpgraderViewModelProvider;

    private Provider accountsBackuperProvider;

    /**
     * Placeholder DelegateFactory, created in initialize so that the accounts backuper can take
     * it. initialize2 points it at the real announcer, which is itself built on top of the
     * backuper.
     */
    private Provider accountsChangesAnnouncerProvider;

    private Provider accountsChangesSelfAnnouncerProvider;

    private Provider accountsRemoverProvider;

    private Provider accountsSaverProvider;

    private Provider announcementReporterProvider;

    private Provider announcingHelperProvider;

    private Provider appBindReporterProvider;

    /**
     * Implementation behind bindApplicationDetailsProvider. The UI dependency factories of the
     * child sloth components read this field directly.
     */
    private Provider applicationDetailsProviderImplProvider;

    private Provider authByCookieUseCaseProvider;

    private Provider authByTrackReporterProvider;

    private Provider authQrUseCaseProvider;

    private Provider authSdkProviderHelperProvider;

    private Provider authorizationInTrackHelperProvider;

    private Provider authorizationReporterProvider;

    private Provider authorizeByCodeUseCaseProvider;

    private Provider authorizeByMailOAuthTaskIdUseCaseProvider;

    private Provider authorizeByMasterTokenUseCaseProvider;

    /**
     * Unwrapped password request, passed to the unwrapped password use case that the login
     * controller takes.
     */
    private Provider authorizeByPasswordRequestProvider;

    private Provider authorizeByPasswordUseCaseProvider;

    private Provider authorizeByXTokenRequestProvider;

    private Provider autoLoginReporterProvider;

    private Provider autoLoginUseCaseProvider;

    private Provider backendReporterProvider;

    private Provider badgesReporterProvider;

    private Provider badgesStorageProvider;

    /**
     * Unwrapped base URL dispatcher built from properties, config storage and flags. It is read
     * only through the cached provideBaseUrlDispatcherProvider.
     */
    private Provider baseUrlDispatcherImplProvider;

    private Provider beginChangePasswordFlowCommandPerformerProvider;

    private Provider bindApplicationDetailsProvider;

    private Provider bindPhoneNumberReporterProvider;

    private Provider bootstrapHelperProvider;

    /**
     * Bouncer reporter built from the event reporter, the reporting feature and the accounts
     * retriever. The bouncer model and activity components report through it.
     */
    private Provider bouncerReporterProvider;

    /**
     * Challenge helper used by the bouncer challenge middleware and by the delete-forever,
     * set-current-account and logout session models.
     */
    private Provider challengeHelperProvider;

    private Provider challengeReporterProvider;

    private Provider changePasswordUseCaseProvider;

    private Provider checkLinkageRequestProvider;

    private Provider checkLocationIdUseCaseProvider;

    private Provider clientTokenDroppingInteractorProvider;

    private Provider clipboardControllerImplProvider;

    private Provider completeStatusRequestProvider;

    private Provider configReporterProvider;

    private Provider configStorageProvider;

    private Provider coroutineDispatchersImplProvider;

    private Provider coroutineScopesImplProvider;

    /**
     * Takes the accounts updater placeholder, because it is built in initialize before the real
     * updater exists.
     */
    private Provider corruptedAccountRepairerProvider;

    private Provider countrySuggestionRequestProvider;

    private Provider countrySuggestionUseCaseProvider;

    private Provider credentialManagerReporterProvider;

    private Provider currentAccountAnalyticsHelperProvider;

    /**
     * Current account manager. The get-current, set-current and logout paths and the bouncer
     * routing actors share it.
     */
    private Provider currentAccountManagerProvider;

    private Provider debugOnlyGetSmsVerificationHashPerformerProvider;

    private Provider deleteAccountUseCaseProvider;

    private Provider deletePhonishForeverUseCaseProvider;

    private Provider deviceAuthorizationCommitRequestProvider;

    private Provider deviceAuthorizationHelperProvider;

    private Provider deviceAuthorizationSubmitRequestProvider;

    private Provider diaryArgumentsRecorderProvider;

    private Provider diaryEntityRecorderProvider;

    private Provider diaryUploadDaoWrapperProvider;

    private Provider diaryUploadUseCaseProvider;

    private Provider disableAutoLoginUseCaseProvider;

    private Provider disablePhonishRequestProvider;

    private Provider domikLoginHelperProvider;

    /**
     * Stateful reporter built from the analytics tracker wrapper. Domik view models and the SMS
     * command performer take it.
     */
    private Provider domikStatefulReporterProvider;

    private Provider environmentReporterProvider;

    /**
     * Event reporter built from provideReporterProvider, common params and the reporting feature
     * gate. It is not the object getEventReporter() returns; that one comes from
     * provideEventReporterProvider.
     */
    private Provider eventReporterProvider;

    private Provider experimentHolderReporterProvider;

    private Provider experimentReporterProvider;

    private Provider experimentsFetcherProvider;

    private Provider experimentsFilterProvider;

    private Provider experimentsOverridesProvider;

    private Provider experimentsParserProvider;

    private Provider experimentsRequestProvider;

    private Provider experimentsUpdaterProvider;

    private Provider fetchAndSaveMasterAccountUseCaseProvider;

    private Provider fetchMasterAccountUseCaseProvider;

    private Provider finishWithItemCommandPerformerProvider;

    /**
     * Flag repository. The base URL dispatcher and many later bindings read it, so it is assigned
     * early in initialize.
     */
    private Provider flagRepositoryProvider;

    private Provider getAllUserInfoUseCaseProvider;

    private Provider getAllowedBadgesUseCaseProvider;

    private Provider getAuthorizationUrlReporterProvider;

    private Provider getAuthorizationUrlUseCaseProvider;

    private Provider getBadgesForAccountUseCaseProvider;

    private Provider getBadgesSpecificationRequestProvider;

    private Provider getChallengeRequestProvider;

    private Provider getChallengeUseCaseProvider;

    private Provider getChildCodeByUidParentRequestProvider;

    private Provider getClientOrMasterTokenByMasterTokenRequestProvider;

    private Provider getClientTokenUseCaseProvider;

    private Provider getCodeByCookieRequestProvider;

    private Provider getCodeByMasterTokenRequestProvider;

    private Provider getConfigRequestProvider;

    private Provider getConfigUseCaseProvider;

    private Provider getCookieByTokenRequestProvider;

    private Provider getCustomEulaStringsCommandPerformerProvider;

    private Provider getDeviceCodeRequestProvider;

    private Provider getMasterTokenByCodeRequestProvider;

    private Provider getMasterTokenByCookieRequestProvider;

    private Provider getMasterTokenByDeviceCodeRequestProvider;

    private Provider getMasterTokenByMailishSocialTaskIdRequestProvider;

    private Provider getMasterTokenByMasterTokenUseCaseProvider;

    private Provider getMasterTokenByTrackIdRequestProvider;

    private Provider getMasterTokenForwardByTrackRequestProvider;

    private Provider getOtpCommandPerformerProvider;

    private Provider getPhoneRegionCodeCommandPerformerProvider;

    private Provider getPush2faCodeRequestProvider;

    private Provider getQrLinkRequestProvider;

    private Provider getSmsCommandPerformerProvider;

    private Provider getTrackFromMagicRequestProvider;

    private Provider getTrackPayloadRequestProvider;

    private Provider getUpgradeStatusUseCaseProvider;

    private Provider getUpgradeUrlUseCaseProvider;

    private Provider getUserInfoRequestProvider;

    private Provider getXTokenClientIdCommandPerformerProvider;

    private Provider greatAgainPushSubscriptionManagerProvider;

    private Provider hashEncoderProvider;

    /**
     * Immediate accounts retriever. Only the accounts saver, remover and SSO sync helper read it
     * directly; everything else goes through provideAccountsRetrieverProvider.
     */
    private Provider immediateAccountsRetrieverProvider;

    private Provider limitedPassportInitReportUseCaseProvider;

    private Provider linkAuthReporterProvider;

    private Provider linkHandlingReporterProvider;

    private Provider linkageCandidateFinderProvider;

    private Provider linkagePerformerProvider;

    private Provider linkageRefresherProvider;

    private Provider linkageUpdaterProvider;

    private Provider loadAccountsUseCaseProvider;

    private Provider loginControllerProvider;

    private Provider logoutUseCaseProvider;

    /**
     * Map provider with keys 1 to 5, one per backend client binding; only the client chooser takes
     * it.
     */
    private Provider mapOfIntegerAndBackendClientProvider;

    /**
     * Frontend counterpart of the backend client map, also keyed 1 to 5 and also read only by the
     * client chooser.
     */
    private Provider mapOfIntegerAndFrontendClientProvider;

    /**
     * Master credentials built from the properties alone. Backend and frontend clients, revoke
     * logic and several request factories take it.
     */
    private Provider masterCredentialsProvider;

    private Provider masterTokenEncrypterProvider;

    private Provider masterTokenRotationReporterProvider;

    private Provider masterTokenRotationUseCaseProvider;

    private Provider masterTokenTombstoneManagerImplProvider;

    private Provider notificationHelperProvider;

    private Provider passportPushRegistrationUseCaseProvider;

    private Provider personProfileHelperProvider;

    private Provider primarySlothPerformBinderProvider;

    private Provider processAuthorizationResultUseCaseProvider;

    /**
     * Accounts retriever that most of the graph reads; it wraps the immediate retriever together
     * with the bootstrap helper. It is assigned in initialize2, and nothing in initialize reads
     * it.
     */
    private Provider provideAccountsRetrieverProvider;

    private Provider provideAnalyticalIdentifiersProvider;

    private Provider provideAnalyticsHelperProvider;

    private Provider provideAnalyticsTrackerWrapperProvider;

    private Provider provideAndroidAccountManagerHelperProvider;

    private Provider provideAuthCookieDaoProvider;

    private Provider provideAuthCookieDaoWrapperProvider;

    private Provider provideBackendClientChooserProvider;

    private Provider provideBackendParserProvider;

    private Provider provideBackendReporterProvider;

    private Provider provideBaseOkHttpUseCaseProvider;

    private Provider provideBaseUrlDispatcherProvider;

    private Provider provideClientTokenDaoProvider;

    private Provider provideCoroutineDispatchersProvider;

    private Provider provideDataStoreManagerProvider;

    private Provider provideDataStoreProvider;

    private Provider provideDiaryMethodDaoProvider;

    private Provider provideDiaryUploadDaoProvider;

    /**
     * Event reporter from ServiceModule and the analytics tracker wrapper. getEventReporter()
     * returns this one, not eventReporterProvider.
     */
    private Provider provideEventReporterProvider;

    private Provider provideExperimentsCurrentSessionProvider;

    private Provider provideExperimentsExcluderProvider;

    private Provider provideExperimentsHolderProvider;

    private Provider provideGcmSubscriptionsDaoProvider;

    private Provider provideLegacyDatabaseHelperProvider;

    private Provider provideMasterTokenTombstoneManagerProvider;

    private Provider provideModernAccountRefresherProvider;

        /**
         * OkHttp client built from the properties. Backend clients, the base OkHttp use case and
         * the image loading client share it.
         */
        private Provider provideOkHttpClientProvider;

    private Provider provideProductionBackendClientProvider;

    private Provider provideRcBackendClientProvider;

    private Provider provideRcFrontendClientProvider;

    /**
     * Metrics reporter routed through ServiceModule. eventReporterProvider and the sloth report
     * delegate read this form.
     */
    private Provider provideReporterProvider;

    private Provider provideRetryingOkHttpUseCaseProvider;

    private Provider provideSmartLockInterfaceProvider;

    private Provider provideTeamFrontendClientProvider;

    private Provider provideTeamProductionBackendClientProvider;

    private Provider provideTeamTestingBackendClientProvider;

    private Provider provideTeamTestingFrontendClientProvider;

    private Provider provideTestingBackendClientProvider;

    private Provider provideTestingFrontendClientProvider;

    private Provider provideTwoFactorOtpProvider;

    private Provider provideWebAuthNClientProvider;

    /**
     * Push availability detector; the push subscription manager and the init reporter take it.
     */
    private Provider pushAvailabilityDetectorProvider;

    private Provider pushReporterProvider;

    private Provider pushSubscribeRequestProvider;

    private Provider pushSubscriberProvider;

    private Provider pushSubscriptionSchedulerProvider;

    private Provider pushSubscriptionTimeDispatcherProvider;

    private Provider pushUnsubscribeRequestProvider;

    private Provider quarantineMasterTokenStorageProvider;

    private Provider registerPhonishRequestProvider;

    private Provider registerPhonishUseCaseProvider;

    /**
     * Reporting feature gate read from the flag repository. Most reporter factories pair it with
     * eventReporterProvider.
     */
    private Provider reportingFeatureProvider;

    /**
     * Cached request creator over the base URL dispatcher. Each request factory pairs it with
     * commonBackendQueryProvider.
     */
    private Provider requestCreatorProvider;

    /**
     * The numbered requestFactoryProvider fields are unwrapped, and each is read by exactly one
     * backend request provider, right after it is assigned.
     */
    private Provider requestFactoryProvider10;

    private Provider requestFactoryProvider11;

    private Provider requestFactoryProvider12;

    private Provider requestFactoryProvider13;

    private Provider requestFactoryProvider14;

    private Provider requestFactoryProvider15;

    private Provider requestFactoryProvider16;

    private Provider requestFactoryProvider17;

    private Provider requestFactoryProvider18;

    private Provider requestFactoryProvider19;

    /**
     * Read only by the push subscribe request.
     */
    private Provider requestFactoryProvider2;

    private Provider requestFactoryProvider20;

    private Provider requestFactoryProvider21;

    private Provider requestFactoryProvider22;

    private Provider requestFactoryProvider23;

    private Provider requestFactoryProvider24;

    private Provider requestFactoryProvider25;

    private Provider requestFactoryProvider26;

    private Provider requestFactoryProvider27;

    private Provider requestFactoryProvider28;

    private Provider requestFactoryProvider29;

    private Provider requestFactoryProvider3;

    private Provider requestFactoryProvider30;

    private Provider requestFactoryProvider31;

    private Provider requestFactoryProvider32;

    private Provider requestFactoryProvider33;

    private Provider requestFactoryProvider34;

    private Provider requestFactoryProvider35;

    private Provider requestFactoryProvider36;

    private Provider requestFactoryProvider37;

    private Provider requestFactoryProvider38;

    private Provider requestFactoryProvider39;

    private Provider requestFactoryProvider4;

    private Provider requestFactoryProvider5;

    private Provider requestFactoryProvider6;

    private Provider requestFactoryProvider7;

    private Provider requestFactoryProvider8;

    private Provider requestFactoryProvider9;

    private Provider requestLoginCredentialsCommandPerformerProvider;

    private Provider requestMagicLinkParamsCommandPerformerProvider;

    private Provider requestSavedExperimentsCommandPerformerProvider;

    private Provider requestSmsUseCaseProvider;

    /**
     * Built exactly like requestSmsUseCaseProvider, from the same five providers and selector 15,
     * but it is a separate DoubleCheck with its own cached instance. The SMS-auth and relogin view
     * models read this one; the SMS view model reads the first.
     */
    private Provider requestSmsUseCaseProvider2;

    private Provider responseTransformerProvider;

    private Provider resultTransformerProvider;

    private Provider resultTransformerProvider2;

    private Provider resultTransformerProvider3;

    /**
     * Unwrapped factory over dispatchers and the QR auth use case. It is one of three such
     * factories that the sloth URL provider takes.
     */
    private Provider retryingProvider;

    private Provider retryingProvider2;

    private Provider retryingProvider3;

    private Provider revokeMasterTokenRequestProvider;

    private Provider revokeMasterTokenUseCaseProvider;

    private Provider revokeMasterTokenWrapperProvider;

    private Provider saveLoginCredentialsCommandPerformerProvider;

    private Provider scopeUrlUseCaseProvider;

    private Provider sendAuthToTrackReporterProvider;

    private Provider sendAuthToTrackRequestProvider;

    private Provider setCurrentAccountUseCaseProvider;

    private Provider setPopupSizeCommandPerformerProvider;

    private Provider showAuthCodeUseCaseProvider;

    private Provider slothAuthDelegateImplProvider;

    private Provider slothBaseUrlProviderImplProvider;

    private Provider slothBouncerPerformConfigurationProvider;

    private Provider slothDependenciesFactoryProvider;

    private Provider slothEulaSupportProvider;

    private Provider slothExternalUrlCheckerImplProvider;

    private Provider slothReportDelegateImplProvider;

    private Provider slothStandalonePerformConfigurationProvider;

    private Provider slothUrlProviderImplProvider;

    private Provider slothUserMenuPerformConfigurationProvider;

    private Provider slothAlmeVoPerformConfigurationProvider;

    private Provider slothWebParamsProviderImplProvider;

    private Provider smsCodeSendingRequestProvider;

    private Provider smsCodeSendingUseCaseProvider;

    private Provider smsCodeVerificationRequestProvider;

    private Provider smsRetrieverHelperProvider;

    private Provider socialBrowserReporterProvider;

    private Provider socialReporterProvider;

    private Provider ssoAccountsSyncHelperProvider;

    private Provider ssoAnnouncerProvider;

    private Provider ssoApplicationsResolverProvider;

    private Provider ssoBootstrapHelperProvider;

    private Provider ssoContentProviderClientProvider;

    private Provider ssoContentProviderHelperProvider;

    private Provider ssoDisablerProvider;

    private Provider startAuthorizationUseCaseProvider;

    private Provider startRegistrationUseCaseProvider;

    private Provider stashReporterProvider;

    private Provider subscriptionEnqueuePerformerProvider;

    private Provider suggestedLanguageReporterProvider;

    private Provider suggestedLanguageRequestProvider;

    private Provider suggestedLanguageUseCaseProvider;

    private Provider syncAdapterProvider;

    private Provider syncReporterProvider;

    private Provider tokenActionReporterProvider;

    /**
     * Credentials lookup by account; only the revoke master token use case takes it.
     */
    private Provider tryGetMasterCredentialsByAccountProvider;

    private Provider uiLanguageProviderImplProvider;

    private Provider updateAvatarRequestProvider;

    private Provider updateAvatarUseCaseProvider;

    private Provider updateBadgesConfigUseCaseProvider;

    private Provider updateEnqueuePerformerProvider;

    /**
     * Built from the accounts updater and clock. The upgrade status use case and the refuse and
     * success use cases take it.
     */
    private Provider upgradeStatusStashUpdaterProvider;
    /**
     * Same object as setPropertiesProvider yields. Performers and getProperties() read it directly
     * instead of going through the provider.
     */
    private final PassportProperties2 setProperties;
        /**
         * Context stored as a plain field. quarantineMasterTokenStorage(), pollingStorage() and
         * getApplicationContext() read it directly.
         */
        private final Context setApplicationContext;

    /**
     * Self reference handed to child components and builders, which read this component's provider
     * fields through it.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

    /**
     * Unwrapped URL restorer; the QR auth and show-auth-code use cases take it.
     */
    private Provider urlRestorerProvider;

    private Provider userInfoReporterProvider;

    private Provider userMenuEventSenderProvider;

    private Provider userMenuSlothPerformBinderProvider;

    private Provider userMenuUrlUseCaseProvider;

    /**
     * First of three using-master-token use cases built identically from dispatchers and the
     * tombstone manager. Each is a separate cache, so their consumers hold different instances.
     */
    private Provider usingMasterTokenRequestUseCaseProvider;

    private Provider usingMasterTokenRequestUseCaseProvider2;

    private Provider usingMasterTokenRequestUseCaseProvider3;

    private Provider validatePhoneNumberRequestProvider;

    private Provider warmUpWebViewReporterProvider;

    private Provider webAuthNAuthPerformerProvider;

    private Provider webAuthNAvailabilityPerformerProvider;

    private Provider webAuthNRegisterPerformerProvider;

    private Provider webAuthNReporterProvider;

    /**
     * AlmeVo event sender from a static holder, cached. initialize4 reads it for two command
     * performers.
     */
    private Provider almeVoEventSenderProvider;

    private Provider almeVoSlothPerformBinderProvider;

    private Provider almeVoSlothViewModelProvider;

    /**
     * Stores the two plain fields first, then wires providers in four steps.
     */
    private PassportProcessGlobalComponentImpl(AppModule appModuleParam,
        DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
        ServiceModule serviceModuleParam, Context setApplicationContextParam,
        IReporterYandex setAppMetricaYandexMetricaParam, PassportProperties2 setPropertiesParam) {
      this.setProperties = setPropertiesParam;
      this.setApplicationContext = setApplicationContextParam;

      // The order of these calls matters: each step reads fields that earlier ones assigned. For
      // example, initialize2 reads accountsSaverProvider from initialize, and initialize4 reads
      // almeVoEventSenderProvider from initialize3, so reordering would hand factories null
      // references.
      initialize(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);
      initialize2(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);
      initialize3(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);
      initialize4(appModuleParam, databaseModuleParam, networkModuleParam, serviceModuleParam, setApplicationContextParam, setAppMetricaYandexMetricaParam, setPropertiesParam);

    }

    private AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer(
        ) {
      // The performer gets a new exception converter on each call, while the account, language, request
      // and credential objects come from the shared providers.
      return new AcceptDeviceAuthorizationPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (LanguageProvider) bindUiLanguageProvider.get(), (com.yandex.passport.internal.network.backend.requests.UserInfoRequest) deviceAuthorizationSubmitRequestProvider.get(), (DeviceAuthorizationCommitRequest) deviceAuthorizationCommitRequestProvider.get(), (CredentialsProvider) masterCredentialsProvider.get(), new PassportExceptionConverter());
    }

    /**
     * Returns a new AuthorizeByMasterTokenPerformer on every call. Only the use case inside is
     * shared, read from authorizeByMasterTokenUseCaseProvider.
     */
    private AuthorizeByMasterTokenPerformer addAccountPerformer() {
      return new AuthorizeByMasterTokenPerformer((AuthorizeByMasterTokenUseCase) authorizeByMasterTokenUseCaseProvider.get(), new PassportExceptionConverter());
    }

    /**
     * Unlike most performers here, the use case is not read from a provider.
     * authorizeByTrackIdUseCase() builds a new one, with its own save chain, for each performer.
     */
    private AuthorizeByTrackIdPerformer authByQrLinkPerformer() {
      return new AuthorizeByTrackIdPerformer(authorizeByTrackIdUseCase(), new PassportExceptionConverter(), (FeatureFlagReporter) linkAuthReporterProvider.get());
    }

    /**
     * New performer around the cached code authorization use case; getAuthByCodeUseCase() returns
     * that same use case.
     */
    private AuthorizeByCodePerformer authorizeByCodePerformer() {
      return new AuthorizeByCodePerformer((GetMasterTokenByCodeUseCase) authorizeByCodeUseCaseProvider.get(), new PassportExceptionConverter());
    }

    /**
     * New performer around the cached cookie authorization use case, which the web view and Domik
     * view models also use.
     */
    private AuthorizeByCookiePerformer authorizeByCookiePerformer(
        ) {
      return new AuthorizeByCookiePerformer((AuthByCookieUseCase) authByCookieUseCaseProvider.get(), new PassportExceptionConverter());
    }

    /**
     * authorizeByDeviceCodeUseCase() builds a new use case on each call. Each performer therefore
     * gets its own GetMasterTokenByDeviceCodeUseCase, and beneath it its own
     * SaveMasterAccountUseCase and GetMegaUserInfoUseCase.
     */
    private AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer(
        ) {
      return new AuthorizeByDeviceCodePerformer(authorizeByDeviceCodeUseCase(), new PassportExceptionConverter());
    }

    private GetMasterTokenByDeviceCodeUseCase authorizeByDeviceCodeUseCase(
        ) {
      // Cached dispatchers, location check and device-code token request, combined with a fresh
      // save chain from fetchAndSaveMasterAccountUseCase().
      return new GetMasterTokenByDeviceCodeUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (CheckLocationIdUseCase) checkLocationIdUseCaseProvider.get(), fetchAndSaveMasterAccountUseCase(), (TokenRequest) getMasterTokenByDeviceCodeRequestProvider.get());
    }

    private AuthorizeByForwardTrackPerformer authorizeByForwardTrackPerformer(
        ) {
      // getAuthorizeByForwardTrackUseCase() is also a public accessor. Calling it here builds a
      // separate use case, not the one handed to callers of that accessor.
      return new AuthorizeByForwardTrackPerformer(getAuthorizeByForwardTrackUseCase(), new PassportExceptionConverter());
    }

    private LoginPerformer authorizeByRawJsonPerformer(
        ) {
      // Only the shared login controller goes in, with no exception converter.
      // authorizeByUserCredentialsPerformer() uses the same controller but adds a converter.
      return new LoginPerformer((AccountLoader) loginControllerProvider.get());
    }

    private AuthorizeByTrackIdUseCase authorizeByTrackIdUseCase(
        ) {
      // Track-ID authorization: the cached location check, track-ID request and token reporter,
      // plus a fresh fetch-and-save chain on each call.
      return new AuthorizeByTrackIdUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (CheckLocationIdUseCase) checkLocationIdUseCaseProvider.get(), fetchAndSaveMasterAccountUseCase(), (TrackIdOAuthRequest) getMasterTokenByTrackIdRequestProvider.get(), (AuthEventReporter) tokenActionReporterProvider.get());
    }

    private LoginRequestPerformer authorizeByUserCredentialsPerformer(
        ) {
      // Same login controller as authorizeByRawJsonPerformer(), plus a new exception converter.
      return new LoginRequestPerformer((AccountLoader) loginControllerProvider.get(), new PassportExceptionConverter());
    }

    private AutoLoginPerformer autoLoginPerformer(
        ) {
      // The properties come from the setProperties field, not from setPropertiesProvider; both
      // hold the object given to the builder.
      return new AutoLoginPerformer((AutoLoginController) autoLoginUseCaseProvider.get(), (AccountProvider2) provideAccountsRetrieverProvider.get(), (AutoLoginReporter) autoLoginReporterProvider.get(), new PassportExceptionConverter(), setProperties);
    }

    private AccountsRefreshPerformer corruptMasterTokenPerformer(
        ) {
      // provideAccountsUpdaterProvider is the DelegateFactory. By the time any method here can
      // run, the constructor has finished and set its target, so get() reaches the real updater.
      return new AccountsRefreshPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (AccountsUpdater) provideAccountsUpdaterProvider.get());
    }

    private ClientTokenDroppingPerformer dropTokenPerformer(
        ) {
      // New performer around the cached client token dropping interactor.
      return new ClientTokenDroppingPerformer((ClientTokenRemover) clientTokenDroppingInteractorProvider.get());
    }

    private SaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase(
        ) {
      // Builds a new SaveMasterAccountUseCase over a new GetMegaUserInfoUseCase on each call, with
      // the shared accounts saver. Each caller gets a separate chain.
      // fetchAndSaveMasterAccountUseCaseProvider, set up in initialize2, is a different, unwrapped
      // path that the cached use cases take.
      return new SaveMasterAccountUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), fetchMasterAccountUseCase(), (AccountsSaver) accountsSaverProvider.get());
    }

    private GetMegaUserInfoUseCase fetchMasterAccountUseCase(
        ) {
      // Fetch step of that chain: dispatchers, the cached all-user-info use case, token reporter,
      // database helper and UI language, in a new instance per call.
      return new GetMegaUserInfoUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (GetAccountInfoUseCase) getAllUserInfoUseCaseProvider.get(), (AuthEventReporter) tokenActionReporterProvider.get(), (DatabaseHelper) provideDatabaseHelperProvider.get(), (LanguageProvider) bindUiLanguageProvider.get());
    }

    private GetAccountByMachineReadableLoginPerformer getAccountByMachineReadableLoginPerformer(
        ) {
      // This performer and the next two take only the accounts retriever and are each rebuilt per
      // call.
      return new GetAccountByMachineReadableLoginPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private GetAccountByNamePerformer getAccountByNamePerformer(
        ) {
      return new GetAccountByNamePerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private GetAccountByUidPerformer getAccountByUidPerformer(
        ) {
      return new GetAccountByUidPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private UpgradeStatusPerformer getAccountUpgradeStatusPerformer(
        ) {
      // The upgrade status use case and reporter are cached; the performer around them is new per
      // call.
      return new UpgradeStatusPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (AccountUpgradeStatusUseCase) getUpgradeStatusUseCaseProvider.get(), (ReporterFeatureGate) accountUpgradeReporterProvider.get());
    }

    private GetAccountsPerformer getAccountsListPerformer() {
      // Reads the properties field directly, next to the accounts retriever.
      return new GetAccountsPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), setProperties);
    }

    private AuthCookiePerformer getAuthCookiePerformer() {
      // Reads the DAO wrapper provider, not provideAuthCookieDaoProvider, so access goes through
      // the wrapper built with dispatchers.
      return new AuthCookiePerformer((AuthCookieDao) provideAuthCookieDaoWrapperProvider.get(), new PassportExceptionConverter());
    }

    private ChildCodePerformer getChildCodeByUidParentPerformer() {
      // getChildCodeByUidParentUseCase() builds a new use case for each performer.
      return new ChildCodePerformer(getChildCodeByUidParentUseCase(), new PassportExceptionConverter());
    }

    private GetChildCodeUseCase getChildCodeByUidParentUseCase(
        ) {
      // Dispatchers, the child code request, the properties field and the accounts retriever.
      return new GetChildCodeUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(), (CodeValueRequest) getChildCodeByUidParentRequestProvider.get(), setProperties, (AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private CodeByCookiePerformer getCodeByCookiePerformer(
        ) {
      // Cached code-by-cookie request plus a new converter.
      return new CodeByCookiePerformer((AccountBackendRequest) getCodeByCookieRequestProvider.get(), new PassportExceptionConverter());
    }

    private CodeByUidPerformer getCodeByUidPerformer() {
      // No exception converter is passed here, unlike most performers that call backend requests.
      // The updater comes from the delegate provider.
      return new CodeByUidPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (AccountsUpdater) provideAccountsUpdaterProvider.get(), (ExpiringCodeRequest) getCodeByMasterTokenRequestProvider.get(), setProperties);
    }

    private CurrentAccountPerformer getCurrentAccountPerformer(
        ) {
      // New performer around the cached current account manager.
      return new CurrentAccountPerformer((CurrentAccountProvider) currentAccountManagerProvider.get());
    }

    private DeviceAuthorizationPerformer getDeviceCodePerformer() {
      // Shares deviceAuthorizationHelperProvider with sendAuthToTrackPerformer(), so both
      // performers work with the same cached helper.
      return new DeviceAuthorizationPerformer((DeviceAuthorizationHelper) deviceAuthorizationHelperProvider.get(), new PassportExceptionConverter());
    }

    private FlagPerformer getFlagCredentialManagerForAutoLoginPerformer(
        ) {
      // New performer over the cached flag repository.
      return new FlagPerformer((FlagRepository) flagRepositoryProvider.get());
    }

    private CheckLinkagePerformer getLinkageStatePerformer(
        ) {
      // Linkage request, converter, accounts retriever and master credentials, in a new performer
      // per call.
      return new CheckLinkagePerformer((TransformedBackendRequest) checkLinkageRequestProvider.get(), new PassportExceptionConverter(), (AccountProvider2) provideAccountsRetrieverProvider.get(), (CredentialsProvider) masterCredentialsProvider.get());
    }

    private GetAccountPerformer getLocationIdPerformer(
        ) {
      // Returns a GetAccountPerformer built only from the accounts retriever, wired the same way
      // as the account lookup performers above.
      return new GetAccountPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

    private PersonProfilePerformer getPersonProfilePerformer(
        ) {
      // Person profile helper, shared with performSyncPerformer() and several use cases.
      return new PersonProfilePerformer((AuthorizationUrlProvider) personProfileHelperProvider.get(), new PassportExceptionConverter());
    }

    private GetQrLinkPerformer getQrLinkPerformer() {
      // Shares linkAuthReporterProvider with authByQrLinkPerformer() and
      // trackFromMagicPerformer().
      return new GetQrLinkPerformer((DeviceCodeRequest) getQrLinkRequestProvider.get(), new PassportExceptionConverter(), (FeatureFlagReporter) linkAuthReporterProvider.get());
    }

    private GetClientTokenPerformer getTokenPerformer() {
      // The accounts retriever and the cached client token use case, with a new converter.
      return new GetClientTokenPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (GetClientTokenUseCase) getClientTokenUseCaseProvider.get(), new PassportExceptionConverter());
    }

    private TrackPayloadPerformer getTrackPayloadPerformer(
        ) {
      // Accounts retriever, cached track payload request and a new converter.
      return new TrackPayloadPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (GetTrackPayloadRequest) getTrackPayloadRequestProvider.get(), new PassportExceptionConverter());
    }

    private AccountLookupPerformer getUidByNormalizedLoginPerformer(
        ) {
      // Accounts retriever only.
      return new AccountLookupPerformer((AccountProvider2) provideAccountsRetrieverProvider.get());
    }

        // Builds the providers of the process-wide graph, each after the providers it depends on.
        private void initialize(AppModule appModule, DatabaseModule databaseModule, NetworkModule networkModule, ServiceModule serviceModule, Context context, IReporterYandex iReporterToInternalIReporterInstance, PassportProperties2 passportPropertiesInstance) {
            // InstanceFactory.create throws on a null context, but the builder has already checked
            // it. The same provider object is stored in setApplicationContextProvider and captured
            // by later factories.
            Provider componentHolder = InstanceFactory.create(context);
            setApplicationContextProvider = componentHolder;
            // Cached bindings here share one shape: the binding's factory, wrapped in
            // SlothDependencyFactory with selector 4, wrapped in DoubleCheck.provider. DoubleCheck
            // keeps the first object produced and returns it on every later get(). The main
            // database helper is built this way.
            this.provideDatabaseHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(databaseModule, componentHolder, 0), 4));
            // The legacy database helper comes from a different DatabaseModule factory and is
            // cached separately, so it is a distinct object from the main helper.
            this.provideLegacyDatabaseHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.DaoProvider(databaseModule, setApplicationContextProvider, 4), 4));
            // The properties go into an InstanceFactory; the local and the field hold the same
            // provider.
            Provider componentHolder2 = InstanceFactory.create(passportPropertiesInstance);
            setPropertiesProvider = componentHolder2;
            // The OkHttp client reads only the properties provider. It has to exist before the
            // base OkHttp use case and every backend client below.
            this.provideOkHttpClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(networkModule, componentHolder2, 4), 4));
            // Time source from ClockModule selector 1, kept apart from the selector-0 clock built
            // a few lines down.
            this.provideTimeProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ClockModule(serviceModule, 1), 4));
            // The application details implementation reads context and properties; the local b and
            // the field on the next line hold the same cached provider.
            Provider b = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.common.ServiceFactory(setApplicationContextProvider, setPropertiesProvider, 0), 4));
            this.applicationDetailsProviderImplProvider = b;
            // AppModule binds the implementation. Most of this graph reads
            // bindApplicationDetailsProvider, while the child sloth components read the
            // implementation field.
            this.bindApplicationDetailsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ImplProvider(appModule, b, 0), 4));
            // Config storage is left unwrapped, so this component keeps no single instance of it;
            // ConfigComponentFactory decides what each get() returns. It reads the time provider,
            // which is why that line comes first.
            this.configStorageProvider = new com.yandex.passport.internal.config.ConfigComponentFactory(setApplicationContextProvider, this.provideTimeProvider, this.bindApplicationDetailsProvider, 0);
            this.featureFlagResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.flags.FeatureFlag.INSTANCE, 4));
            // Shared clock. It must be assigned before the experiments holder, the common backend
            // query and the account helpers that take it.
            this.provideClockProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ClockModule(serviceModule, 0), 4));
            // One MiscModuleProvider instance with selector 5 is stored as the experiments
            // excluder and also passed to the experiments filter; neither is cached.
            com.yandex.passport.internal.di.module.MiscModuleProvider miscModuleProvider = new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, setApplicationContextProvider, 5);
            this.provideExperimentsExcluderProvider = miscModuleProvider;
            // The filter takes the excluder with the number first. The experiments holder below
            // reads the filter.
            this.experimentsFilterProvider = new com.yandex.passport.internal.flags.experiments.ExperimentFactory(0, miscModuleProvider);
            // Reporter instance from build(). From here on it reaches bindings only through this
            // provider.
            Provider componentHolder3 = InstanceFactory.create(iReporterToInternalIReporterInstance);
            this.setIReporterInternalProvider = componentHolder3;
            // Environment reporter built from the raw reporter only. The experiment holder
            // reporter on the next line is its only consumer.
            Provider b4 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.ReporterProvider(componentHolder3, 0), 4));
            this.environmentReporterProvider = b4;
            this.experimentHolderReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b4, 7), 4));
            // Locale helper from properties. It must precede context utils, the UI language
            // binding and the URL restorer, which take it.
            this.localeHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(setPropertiesProvider, 14), 4));
            // Context utils combine context and locale helper; b8 and contextUtilsProvider are the
            // same cached provider.
            Provider b8 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ContextUtilsFactory(setApplicationContextProvider, this.localeHelperProvider, 0), 4));
            this.contextUtilsProvider = b8;
            // Common report params depend only on context utils.
            this.commonParamsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b8, 6), 4));
            // A second MiscModuleProvider, with selector 4 and separate from the excluder's, backs
            // the cached current-session binding.
            com.yandex.passport.internal.di.module.MiscModuleProvider miscModuleProvider2 = new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, setApplicationContextProvider, 4);
            this.provideExperimentsCurrentSessionProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(miscModuleProvider2, 4));
            // The experiments holder needs clock, filter, holder reporter, common params and
            // current session, all assigned above. Because it is cached, the flag repository,
            // fetcher, updater and debug info share one holder.
            this.provideExperimentsHolderProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AccountsModuleProvider(serviceModule, setApplicationContextProvider, this.provideClockProvider, this.experimentsFilterProvider, this.experimentHolderReporterProvider, this.commonParamsProvider, this.provideExperimentsCurrentSessionProvider, 1), 4));
            // Experiment overrides from the context. The flag repository, the saved-experiments
            // factory and the internal provider helper share them.
            this.experimentsOverridesProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(setApplicationContextProvider, 13), 4));
            // The flag repository merges the static resolver, experiments holder, overrides and
            // current session. The base URL dispatcher on the next line and many later bindings
            // read it, so it must come before them.
            this.flagRepositoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentFactory(this.featureFlagResolverProvider, this.provideExperimentsHolderProvider, this.experimentsOverridesProvider, this.provideExperimentsCurrentSessionProvider, 1), 4));
            // The base URL dispatcher implementation is left unwrapped and is read only through
            // the cached NetworkModule binding on the next line.
            this.baseUrlDispatcherImplProvider = new com.yandex.passport.internal.config.ConfigComponentFactory(this.setPropertiesProvider, this.configStorageProvider, this.flagRepositoryProvider, 1);
            this.provideBaseUrlDispatcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(networkModule, this.baseUrlDispatcherImplProvider, 2), 4));
            // Analytics tracker wrapper from ServiceModule and the raw reporter. The backend
            // parser, backend reporter, provideEventReporterProvider and several older reporters
            // are built on it.
            this.provideAnalyticsTrackerWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, this.setIReporterInternalProvider, 0), 4));
            // Metrics reporter from common params and the raw reporter; b9 and
            // metricaReporterProvider hold the same cached provider.
            Provider b9 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.commonParamsProvider, this.setIReporterInternalProvider, 9), 4));
            this.metricaReporterProvider = b9;
            // Routes the metrics reporter through ServiceModule; eventReporterProvider and the
            // sloth report delegate read this form.
            this.provideReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(serviceModule, b9, 5), 4));
            // Reporting feature gate derived from the flag repository. Most reporters below are
            // built from eventReporterProvider plus this gate.
            this.reportingFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.flagRepositoryProvider, 12), 4));
            // Combines reporter, common params and feature gate. This is a different binding from
            // provideEventReporterProvider, set later in this method.
            this.eventReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.provideReporterProvider, this.commonParamsProvider, this.reportingFeatureProvider, 16), 4));
            // Token action reporter. The backend parser takes it, and use cases that fetch or save
            // accounts report through it.
            this.tokenActionReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.eventReporterProvider, this.reportingFeatureProvider, 0), 4));
            // Backend parser from NetworkModule, the tracker wrapper, clock and token action
            // reporter; every backend client binding takes it.
            this.provideBackendParserProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.RequestPerformerFactory(networkModule, this.provideAnalyticsTrackerWrapperProvider, this.provideClockProvider, this.tokenActionReporterProvider, 0), 4));
            // NetworkModule backend reporter used by the backend clients. It is separate from
            // backendReporterProvider, which the request bindings take.
            this.provideBackendReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AnalyticsServiceFactory(networkModule, this.provideAnalyticsTrackerWrapperProvider, 0), 4));
            // Cached CoroutineDispatchersHolder.INSTANCE. The scopes and the public dispatchers
            // binding are both layered over this one provider.
            Provider b10 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.common.coroutine.CoroutineDispatchersHolder.INSTANCE, 4));
            this.coroutineDispatchersImplProvider = b10;
            // Scopes implementation from the dispatchers. The next line wraps it again into the
            // binding the rest of the graph reads.
            Provider b12 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b10, 0), 4));
            this.coroutineScopesImplProvider = b12;
            this.provideCoroutineScopesProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b12, 2), 4));
            // The dispatchers binding most factories take. It must exist before the analytical
            // identifiers on the next line, which need both scopes and dispatchers.
            this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.coroutineDispatchersImplProvider, 10), 4));
            // Analytical identifiers. The analytics helper, common backend query, announcing
            // helper, notification helper, experiments fetcher and bouncer error slab take them.
            this.provideAnalyticalIdentifiersProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AnalyticsModuleProvider(serviceModule, this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, 0), 4));
            // Analytics helper built on the identifiers and properties. Backend and frontend
            // clients, the URL restorer and the sloth web params take it.
            this.provideAnalyticsHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AnalyticsModuleProvider(serviceModule, this.setApplicationContextProvider, this.provideAnalyticalIdentifiersProvider, this.setPropertiesProvider, 1), 4));
            // Master credentials from the properties alone; b13 and masterCredentialsProvider are
            // the same cached provider.
            Provider b13 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.setPropertiesProvider, 9), 4));
            this.masterCredentialsProvider = b13;
            // Five backend clients follow. Each is cached separately and built from the same
            // OkHttp client, base URL dispatcher, parser, backend reporter, analytics helper,
            // context utils, app details and credentials. The two NetworkModuleProvider ones also
            // take the properties.
            this.provideProductionBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, b13, 0), 4));
            this.provideTeamProductionBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.setPropertiesProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 0), 4));
            this.provideTestingBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 6), 4));
            this.provideTeamTestingBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.setPropertiesProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 1), 4));
            this.provideRcBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.provideOkHttpClientProvider, this.provideBaseUrlDispatcherProvider, this.provideBackendParserProvider, this.provideBackendReporterProvider, this.provideAnalyticsHelperProvider, this.contextUtilsProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, 2), 4));
            // The map gets keys 1 to 5, one per client above. get() on the built map provider
            // calls get() on each client provider and returns a map of the results, so reading the
            // map reaches all five clients.
            dagger.internal.MapFactory.Builder map = dagger.internal.MapFactory.builder(5);
            map.put(1, this.provideProductionBackendClientProvider);
            map.put(2, this.provideTeamProductionBackendClientProvider);
            map.put(3, this.provideTestingBackendClientProvider);
            map.put(4, this.provideTeamTestingBackendClientProvider);
            map.put(5, this.provideRcBackendClientProvider);
            // Only the client chooser takes this map.
            this.mapOfIntegerAndBackendClientProvider = map.build();
            // The UI language implementation takes context and locale helper; AppModule binds it
            // on the next line.
            this.uiLanguageProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.setApplicationContextProvider, this.localeHelperProvider, 27), 4));
            this.bindUiLanguageProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ImplProvider(appModule, this.uiLanguageProviderImplProvider, 1), 4));
            // Wraps CommonCoroutines.defaultDispatcher; the frontend clients and the
            // change-password use case take it.
            this.tldResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.common.CommonCoroutines.defaultDispatcher, 4));
            // Five frontend clients, cached separately. Each is built from UI language, analytics
            // helper, TLD resolver, base URL dispatcher, app details, credentials, config storage
            // and properties.
            this.provideProductionFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 1), 4));
            this.provideTestingFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 7), 4));
            this.provideTeamFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 4), 4));
            this.provideTeamTestingFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 5), 4));
            this.provideRcFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ModuleProvider(networkModule, this.bindUiLanguageProvider, this.provideAnalyticsHelperProvider, this.tldResolverProvider, this.provideBaseUrlDispatcherProvider, this.bindApplicationDetailsProvider, this.masterCredentialsProvider, this.configStorageProvider, this.setPropertiesProvider, 3), 4));
            // Key 3 is put before key 2. That changes only insertion order, not which provider
            // each key maps to.
            dagger.internal.MapFactory.Builder map1 = dagger.internal.MapFactory.builder(5);
            map1.put(1, this.provideProductionFrontendClientProvider);
            map1.put(3, this.provideTestingFrontendClientProvider);
            map1.put(2, this.provideTeamFrontendClientProvider);
            map1.put(4, this.provideTeamTestingFrontendClientProvider);
            map1.put(5, this.provideRcFrontendClientProvider);
            this.mapOfIntegerAndFrontendClientProvider = map1.build();
            // The client chooser receives both maps, each keyed 1 to 5, and is the only consumer
            // of either.
            this.provideBackendClientChooserProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkClientFactory(networkModule, this.mapOfIntegerAndBackendClientProvider, this.mapOfIntegerAndFrontendClientProvider, 0), 4));
            // Preference storage from the context through IndexedProviderFactory selector 4. It
            // must exist before the encrypter and account manager helper that take it.
            this.preferenceStorageProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(setApplicationContextProvider, 4), 4));
            // Master token encrypter from context and preference storage. The account manager
            // helper takes it, and getMasterTokenEncrypter() returns it.
            this.masterTokenEncrypterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.common.ServiceFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, 1), 4));
            // getEventReporter() returns this binding. Account storage, SSO, push and many use
            // cases report through it.
            this.provideEventReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, this.provideAnalyticsTrackerWrapperProvider, 3), 4));
            // Stash reporter from the event reporter and gate; the account manager helper and the
            // accounts updater take it.
            this.stashReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 28), 4));
            // Data store from the context. b15 and provideDataStoreProvider are the same cached
            // provider, and two more steps layer the data store manager over it.
            Provider b15 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.setApplicationContextProvider, 11), 4));
            this.provideDataStoreProvider = b15;
            Provider b16 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b15, 11), 4));
            this.dataStoreManagerImplProvider = b16;
            this.provideDataStoreManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(b16, 3), 4));
            // Tombstone manager implementation from the data store manager and app details;
            // NetworkModule binds it on the next line.
            Provider b17 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ContextUtilsFactory(this.provideDataStoreManagerProvider, this.bindApplicationDetailsProvider, 1), 4));
            this.masterTokenTombstoneManagerImplProvider = b17;
            // The bound tombstone manager feeds the account manager helper, the three
            // using-master-token use cases and isMasterTokenValidPerformer().
            this.provideMasterTokenTombstoneManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(networkModule, b17, 3), 4));
            // Account manager helper built from seven providers, all assigned above. The backuper,
            // immediate retriever, updater and credentials lookup read it.
            this.provideAndroidAccountManagerHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AccountManagerModuleProvider(serviceModule, this.setApplicationContextProvider, this.masterTokenEncrypterProvider, this.provideEventReporterProvider, this.stashReporterProvider, this.preferenceStorageProvider, this.provideClockProvider, this.provideMasterTokenTombstoneManagerProvider, 0), 4));
            // Base OkHttp use case from dispatchers and the OkHttp client. Only the retrying use
            // case on the next line reads it.
            this.provideBaseOkHttpUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkClientFactory(networkModule, this.provideCoroutineDispatchersProvider, this.provideOkHttpClientProvider, 1), 4));
            // The retrying use case wraps the base one, and every backend request provider below
            // takes this retrying form.
            this.provideRetryingOkHttpUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.NetworkClientFactory(networkModule, this.provideCoroutineDispatchersProvider, this.provideBaseOkHttpUseCaseProvider, 2), 4));
            // The request bindings report through this one. The NetworkModule backend reporter
            // above serves the clients.
            this.backendReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 16), 4));
            // Request creator over the base URL dispatcher.
            this.requestCreatorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(this.provideBaseUrlDispatcherProvider, 15), 4));
            // Common backend query from analytical identifiers, app details and clock.
            this.commonBackendQueryProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.provideAnalyticalIdentifiersProvider, this.bindApplicationDetailsProvider, this.provideClockProvider, 8), 4));
            this.requestFactoryProvider = new RequestFactory2(this.requestCreatorProvider, this.commonBackendQueryProvider, 0);
            // Revoke request: dispatchers, retrying use case, backend reporter and its request
            // factory. The same four-input shape repeats for most request bindings below; only the
            // request factory and the selector change.
            Provider b18 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider, 25), 4));
            this.revokeMasterTokenRequestProvider = b18;
            // Credentials lookup by account, from dispatchers, master credentials and the account
            // manager helper.
            this.tryGetMasterCredentialsByAccountProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(this.provideCoroutineDispatchersProvider, this.masterCredentialsProvider, this.provideAndroidAccountManagerHelperProvider, 9), 4));
            // The revoke master token use case needs the request, credentials lookup, master
            // credentials and token reporter. The authenticator wrapper, accounts updater,
            // rotation use case and quarantine revoke use case depend on it.
            this.revokeMasterTokenUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.DependencyProvider(this.provideCoroutineDispatchersProvider, b18, this.tryGetMasterCredentialsByAccountProvider, this.masterCredentialsProvider, this.tokenActionReporterProvider, 16), 4));
            // The wrapper uses SlothDependencyFactory selector 3 as its own factory, then the
            // usual selector-4 and DoubleCheck layers.
            this.revokeMasterTokenWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(this.revokeMasterTokenUseCaseProvider, 3), 4));
            // Authenticator from context, the revoke wrapper and the main database helper.
            this.authenticatorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.setApplicationContextProvider, this.revokeMasterTokenWrapperProvider, this.provideDatabaseHelperProvider, 3), 4));
            this.announcementReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 13), 4));
            // Announcing helper from context, clock, announcement reporter and analytical
            // identifiers. The real announcer in initialize2 takes it.
            this.announcingHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.setApplicationContextProvider, this.provideClockProvider, this.announcementReporterProvider, this.provideAnalyticalIdentifiersProvider, 3), 4));
            // Sync helper from ServiceModule, context and clock; it must precede the backuper.
            this.provideSyncHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceProviderFactory(serviceModule, this.setApplicationContextProvider, this.provideClockProvider, 3), 4));
            // Placeholder, so the backuper on the next line can take it before the real announcer
            // exists. The real one is built in initialize2 from a chain that itself includes the
            // backuper.
            this.accountsChangesAnnouncerProvider = new DelegateFactory();
            // The backuper takes the announcer placeholder, so building it does not need the real
            // announcer. A get() that reaches the placeholder before initialize2 sets its target
            // would throw.
            this.accountsBackuperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(this.provideAndroidAccountManagerHelperProvider, this.provideDatabaseHelperProvider, this.provideSyncHelperProvider, this.accountsChangesAnnouncerProvider, this.preferenceStorageProvider, this.provideEventReporterProvider, 0), 4));
            this.providePermissionManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModule, this.setApplicationContextProvider, 6), 4));
            // Push subscribe and unsubscribe requests follow the shared request shape. The
            // subscriber takes both, and the subscription manager takes the subscribe one.
            this.requestFactoryProvider2 = new com.yandex.passport.internal.common.ServiceFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 27);
            Provider b19 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider2, 23), 4));
            this.pushSubscribeRequestProvider = b19;
            this.requestFactoryProvider3 = new com.yandex.passport.internal.common.ServiceFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 28);
            Provider b20 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider3, 24), 4));
            this.pushUnsubscribeRequestProvider = b20;
            // GCM subscriptions DAO from DatabaseModule and the main database helper; the push
            // subscriber and subscription manager take it.
            Provider b21 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.DaoProvider(databaseModule, this.provideDatabaseHelperProvider, 3), 4));
            this.provideGcmSubscriptionsDaoProvider = b21;
            // Subscription time dispatcher from clock and flags; only the push subscriber takes
            // it.
            this.pushSubscriptionTimeDispatcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.provideClockProvider, this.flagRepositoryProvider, 8), 4));
            // Hash encoder wrapping PassportUtils.INSTANCE; the subscriber, subscription manager
            // and getHashEncoder() share it.
            this.hashEncoderProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.util.PassportUtils.INSTANCE, 4));
            Provider b22 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 25), 4));
            this.pushReporterProvider = b22;
            // The locals b19 to b22 are the same providers just stored in the push request, DAO
            // and reporter fields. The subscriber also takes the time dispatcher, hash encoder and
            // preference storage.
            Provider b23 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.PrimaryServiceFactory(b19, b20, b21, this.pushSubscriptionTimeDispatcherProvider, this.hashEncoderProvider, this.preferenceStorageProvider, b22, 1), 4));
            this.pushSubscriberProvider = b23;
            // Second placeholder. The repairer, saver and remover below capture it. The real
            // updater needs the announcer and the revoke use case and is built only in
            // initialize2.
            this.provideAccountsUpdaterProvider = new DelegateFactory();
            // The repairer takes the updater placeholder, the client chooser, the legacy database
            // helper and provideEventReporterProvider.
            this.corruptedAccountRepairerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.provideAccountsUpdaterProvider, this.provideBackendClientChooserProvider, this.provideLegacyDatabaseHelperProvider, this.provideEventReporterProvider, 2), 4));
            // Immediate retriever from the account manager helper, database helper, backuper,
            // repairer, event reporter and clock; b24 and the field are the same provider.
            Provider b24 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(this.provideAndroidAccountManagerHelperProvider, this.provideDatabaseHelperProvider, this.accountsBackuperProvider, this.corruptedAccountRepairerProvider, this.provideEventReporterProvider, this.provideClockProvider, 1), 4));
            this.immediateAccountsRetrieverProvider = b24;
            // SSO applications resolver from context and event reporter. The SSO client,
            // announcer, bootstrap and content provider helper take it.
            this.ssoApplicationsResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.setApplicationContextProvider, this.provideEventReporterProvider, 11), 4));
            // SSO disabler from properties and flags; b25 and the field are the same provider.
            Provider b25 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.setPropertiesProvider, this.flagRepositoryProvider, 12), 4));
            this.ssoDisablerProvider = b25;
            // SSO content provider client from context, event reporter and resolver.
            this.ssoContentProviderClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.setApplicationContextProvider, this.provideEventReporterProvider, this.ssoApplicationsResolverProvider, 21), 4));
            // The saver takes the updater placeholder, the immediate retriever and the event
            // reporter. Login, authorization and SSO sync paths save through it.
            this.accountsSaverProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(this.provideAccountsUpdaterProvider, this.immediateAccountsRetrieverProvider, this.provideEventReporterProvider, 2), 4));
            // The remover reads b24, the immediate retriever, plus the updater placeholder. The
            // SSO sync helper and removeAccountPerformer() use it.
            this.accountsRemoverProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(this.setApplicationContextProvider, b24, this.provideAccountsUpdaterProvider, this.provideEventReporterProvider, 1), 4));
        }

        /**
         * Second wiring step: SSO and push, the accounts retriever, closing both placeholders,
         * then user info, master token rotation, sync, login, experiments, config and diary
         * bindings. Many of the fields it reads are set in initialize, so it must run after it.
         */
        private void initialize2(AppModule appModule,
                DatabaseModule databaseModule,
                NetworkModule networkModule,
                ServiceModule serviceModule,
                Context context,
                IReporterYandex reporterYandex,
                PassportProperties2 passportProperties) {
            // Last-action helper from database helper and clock; the SSO sync helper and the real
            // announcer take it.
            Provider accountLastActionHelper = DoubleCheck.provider(new SlothDependencyFactory(new CommonDependencyFactory(this.provideDatabaseHelperProvider, this.provideClockProvider, 5), 4));
            this.accountLastActionHelperProvider = accountLastActionHelper;
            // The SSO sync helper takes the saver, remover, immediate retriever and last-action
            // helper from earlier, plus the SSO client, disabler and two reporters.
            // PushDependencyFactory gets no trailing selector here.
            Provider ssoAccountsSyncHelper = DoubleCheck.provider(new SlothDependencyFactory(new PushDependencyFactory(this.accountsSaverProvider, this.accountsRemoverProvider, this.immediateAccountsRetrieverProvider, accountLastActionHelper, this.ssoContentProviderClientProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.tokenActionReporterProvider), 4));
            this.ssoAccountsSyncHelperProvider = ssoAccountsSyncHelper;
            // SSO announcer built on the sync helper; the local and the field are the same
            // provider.
            Provider ssoAnnouncer = DoubleCheck.provider(new SlothDependencyFactory(new AnnouncingDependencyFactory(this.setApplicationContextProvider, this.ssoApplicationsResolverProvider, this.ssoDisablerProvider, this.provideEventReporterProvider, this.ssoContentProviderClientProvider, ssoAccountsSyncHelper), 4));
            this.ssoAnnouncerProvider = ssoAnnouncer;
            // SSO bootstrap from resolver, announcer and sync helper.
            Provider ssoBootstrapHelper = DoubleCheck.provider(new SlothDependencyFactory(new ConfigComponentFactory(this.ssoApplicationsResolverProvider, ssoAnnouncer, this.ssoAccountsSyncHelperProvider), 4));
            this.ssoBootstrapHelperProvider = ssoBootstrapHelper;
            // The bootstrap helper combines context, preference storage, SSO bootstrap and
            // disabler. The accounts retriever on the next line needs it.
            Provider bootstrapHelper = DoubleCheck.provider(new SlothDependencyFactory(new ComponentFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, ssoBootstrapHelper, this.ssoDisablerProvider, 2), 4));
            this.bootstrapHelperProvider = bootstrapHelper;
            // The retriever most of the graph reads is AccountsRetrieverModuleFactory over the
            // immediate retriever and the bootstrap helper. Every earlier binding that needs
            // accounts took the immediate retriever instead.
            this.provideAccountsRetrieverProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountsRetrieverModuleFactory(serviceModule, this.immediateAccountsRetrieverProvider, bootstrapHelper, 2), 4));
            // Push availability detector from the context; the subscription manager and the init
            // reporter in initialize4 take it.
            Provider pushAvailabilityDetector = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.setApplicationContextProvider, 20), 4));
            this.pushAvailabilityDetectorProvider = pushAvailabilityDetector;
            // Push subscription manager built from nine providers, including the retriever just
            // assigned; getPushSubscriptionManager() returns it.
            Provider greatAgainPushSubscriptionManager = DoubleCheck.provider(new SlothDependencyFactory(new PushDependencyFactory(this.setPropertiesProvider, this.pushSubscriberProvider, this.provideAccountsRetrieverProvider, this.provideGcmSubscriptionsDaoProvider, this.hashEncoderProvider, pushAvailabilityDetector, this.pushReporterProvider, this.provideDatabaseHelperProvider, this.pushSubscribeRequestProvider), 4));
            this.greatAgainPushSubscriptionManagerProvider = greatAgainPushSubscriptionManager;
            // Push registration use case over dispatchers, preference storage and the subscription
            // manager.
            Provider passportPushRegistrationUseCase = DoubleCheck.provider(new SlothDependencyFactory(new ConfigComponentFactory(this.provideCoroutineDispatchersProvider, this.preferenceStorageProvider, greatAgainPushSubscriptionManager, 2), 4));
            this.passportPushRegistrationUseCaseProvider = passportPushRegistrationUseCase;
            // Enqueue performer from context, scopes, dispatchers and the registration use case.
            // The scheduler on the next line is its only consumer.
            Provider subscriptionEnqueuePerformer = DoubleCheck.provider(new SlothDependencyFactory(new ComponentFactory(this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, passportPushRegistrationUseCase, 3), 4));
            this.subscriptionEnqueuePerformerProvider = subscriptionEnqueuePerformer;
            // Push subscription scheduler. The real announcer, client token dropping, logout, the
            // client token use case and the internal provider helper take it.
            this.pushSubscriptionSchedulerProvider = DoubleCheck.provider(new SlothDependencyFactory(new PushSchedulingFactory(this.setApplicationContextProvider, this.setPropertiesProvider, this.providePermissionManagerProvider, this.flagRepositoryProvider, subscriptionEnqueuePerformer), 4));
            // Self announcer from the context; only the real announcer below reads it.
            this.accountsChangesSelfAnnouncerProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.setApplicationContextProvider, 7), 4));
            // Copies the placeholder reference so it can be cast to DelegateFactory below. The
            // field keeps pointing at the placeholder, which consumers have already captured.
            Provider accountsChangesAnnouncerProvider = this.accountsChangesAnnouncerProvider;
            // The real announcer is built from the announcing helper, backuper, scheduler, self
            // announcer, SSO announcer and last-action helper. The backuper already holds the
            // placeholder, which is how the cycle between them closes.
            Provider accountsChangesAnnouncer = DoubleCheck.provider(new SlothDependencyFactory(new SecondaryServiceFactory(this.announcingHelperProvider, this.accountsBackuperProvider, this.pushSubscriptionSchedulerProvider, this.accountsChangesSelfAnnouncerProvider, this.ssoAnnouncerProvider, this.accountLastActionHelperProvider, 2), 4));
            // The announcer provider was handed out earlier as a delegate; its target is set exactly once.
            DelegateFactory accountsChangesAnnouncerDelegate = (DelegateFactory) accountsChangesAnnouncerProvider;
            // The real announcer is wrapped once more in SlothDependencyFactory selector 4 before
            // becoming the placeholder's target.
            SlothDependencyFactory accountsChangesAnnouncerSource = new SlothDependencyFactory(accountsChangesAnnouncer, 4);
            // A delegate whose target is already set means this wiring has run before on the same
            // component: setDelegate fails then, keeping the first target instead of quietly
            // replacing it after other providers may already be holding the delegate.
            DelegateFactory.setDelegate(accountsChangesAnnouncerDelegate, accountsChangesAnnouncerSource);
            // Same placeholder copy for the accounts updater.
            Provider provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            // The real updater needs the announcer placeholder, already pointed at its target
            // above, plus the account manager helper, event reporter, revoke use case, stash
            // reporter and token reporter.
            Provider accountsUpdater = DoubleCheck.provider(new SlothDependencyFactory(new AccountsModuleProvider(serviceModule, this.provideAndroidAccountManagerHelperProvider, this.accountsChangesAnnouncerProvider, this.provideEventReporterProvider, this.revokeMasterTokenUseCaseProvider, this.stashReporterProvider, this.tokenActionReporterProvider, 0), 4));
            // Same one-time delegate wiring for the accounts updater.
            DelegateFactory accountsUpdaterDelegate = (DelegateFactory) provideAccountsUpdaterProvider;
            // As with the announcer, one more selector-4 layer goes around the cached updater.
            SlothDependencyFactory accountsUpdaterSource = new SlothDependencyFactory(accountsUpdater, 4);
            // After this line, get() on the updater placeholder reaches the real updater,
            // including for the repairer, saver and remover built in initialize.
            DelegateFactory.setDelegate(accountsUpdaterDelegate, accountsUpdaterSource);
            // Unwrapped response transformer from the clock; only the user info request reads it.
            this.responseTransformerProvider = new AnalyticsFactory(this.provideClockProvider, 17);
            this.requestFactoryProvider4 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 26);
            // Built identically to the two later using-master-token use cases, yet cached
            // separately, so the user info, complete status and send-auth-to-track requests hold
            // different instances.
            this.usingMasterTokenRequestUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new UseCaseDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideMasterTokenTombstoneManagerProvider, 9), 4));
            // The user info request adds the response transformer and this using-master-token use
            // case to the usual request inputs.
            this.getUserInfoRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new SecondaryServiceFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.responseTransformerProvider, this.requestFactoryProvider4, this.usingMasterTokenRequestUseCaseProvider, 4), 4));
            this.requestFactoryProvider5 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 18);
            // Client-or-master-token request; the master-token-by-master-token use case and the
            // client token use case take it.
            this.getClientOrMasterTokenByMasterTokenRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider5, 15), 4));
            // Master-token-by-master-token use case from dispatchers, properties and that request.
            this.getMasterTokenByMasterTokenUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new UseCaseProviderFactory(this.provideCoroutineDispatchersProvider, this.setPropertiesProvider, this.getClientOrMasterTokenByMasterTokenRequestProvider, 4), 4));
            // Rotation reporter. The quarantine storage factory, the rotation use case and the
            // quarantine revoke path report through it.
            this.masterTokenRotationReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 23), 4));
            // Unwrapped quarantine storage factory that only the rotation use case takes.
            // quarantineMasterTokenStorage() builds its own storage instead.
            this.quarantineMasterTokenStorageProvider = new ReportersDependencyFactory(this.setApplicationContextProvider, this.masterTokenRotationReporterProvider, 3);
            // The rotation use case combines the master-token use case, revoke use case, reporter,
            // quarantine storage and master credentials.
            this.masterTokenRotationUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new SecondaryServiceFactory(this.provideCoroutineDispatchersProvider, this.getMasterTokenByMasterTokenUseCaseProvider, this.revokeMasterTokenUseCaseProvider, this.masterTokenRotationReporterProvider, this.quarantineMasterTokenStorageProvider, this.masterCredentialsProvider, 6), 4));
            // All-user-info use case from the user info request, accounts retriever, flags and
            // rotation use case. The account refresher and the fetch factories take it.
            this.getAllUserInfoUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.provideCoroutineDispatchersProvider, this.getUserInfoRequestProvider, this.provideAccountsRetrieverProvider, this.flagRepositoryProvider, this.masterTokenRotationUseCaseProvider, 14), 4));
            // Account refresher through ServiceModule. It takes the updater provider, which now
            // has a real target.
            this.provideModernAccountRefresherProvider = DoubleCheck.provider(new SlothDependencyFactory(new ProviderFactory(serviceModule, this.provideAccountsUpdaterProvider, this.provideClockProvider, this.getAllUserInfoUseCaseProvider, this.provideDatabaseHelperProvider, this.bindUiLanguageProvider, 1), 4));
            // Linkage updater from the accounts updater; the linkage refresher takes it.
            this.linkageUpdaterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAccountsUpdaterProvider, 8), 4));
            this.requestFactoryProvider6 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 8);
            // Check-linkage request; the linkage refresher and getLinkageStatePerformer() take it.
            this.checkLinkageRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider6, 8), 4));
            // Linkage refresher from the linkage updater, the request and master credentials.
            this.linkageRefresherProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountServiceFactory(this.linkageUpdaterProvider, this.checkLinkageRequestProvider, this.masterCredentialsProvider, 5), 4));
            // Sync reporter from the tracker wrapper; only the account synchronizer takes it.
            this.syncReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAnalyticsTrackerWrapperProvider, 4), 4));
            // The account synchronizer takes context, the account manager helper, the refresher,
            // the repairer, the linkage refresher, the retriever and the sync reporter. The sync
            // adapter, person profile helper and avatar use case use it.
            this.accountSynchronizerProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountSynchronizerFactory(this.setApplicationContextProvider, this.provideAndroidAccountManagerHelperProvider, this.provideModernAccountRefresherProvider, this.corruptedAccountRepairerProvider, this.linkageRefresherProvider, this.provideAccountsRetrieverProvider, this.syncReporterProvider, 0), 4));
            // Sync adapter over the synchronizer; getSyncAdapter() returns it.
            this.syncAdapterProvider = DoubleCheck.provider(new SlothDependencyFactory(new CommonDependencyFactory(this.setApplicationContextProvider, this.accountSynchronizerProvider, 3), 4));
            // Unwrapped result processor; only the password use case reads it.
            this.processAuthorizationResultUseCaseProvider = new ProviderSwitchFactory(this.provideCoroutineDispatchersProvider, this.accountsSaverProvider, this.provideDatabaseHelperProvider, this.tokenActionReporterProvider, 13);
            // Authorization reporter. The password result transformer, password request, person
            // profile helper and authorization URL use case take it.
            Provider authorizationReporter = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 14), 4));
            this.authorizationReporterProvider = authorizationReporter;
            // Unwrapped result transformer over that reporter; the password request is its only
            // consumer.
            this.resultTransformerProvider = new CoroutineDependencyFactory(authorizationReporter, 5);
            this.requestFactoryProvider7 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 6);
            // Unwrapped password request. It takes the authorization reporter a second time,
            // besides through the transformer.
            this.authorizeByPasswordRequestProvider = new SecondaryServiceFactory(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.resultTransformerProvider, this.requestFactoryProvider7, this.authorizationReporterProvider, 3);
            // Unwrapped password use case from the result processor, the password request and
            // properties; the login controller takes it.
            this.authorizeByPasswordUseCaseProvider = new ProviderSwitchFactory(this.provideCoroutineDispatchersProvider, this.processAuthorizationResultUseCaseProvider, this.authorizeByPasswordRequestProvider, this.setPropertiesProvider, 17);
            // Unwrapped factory taking the same five inputs as fetchMasterAccountUseCase(), in the
            // same order. The login controller, the fetch-and-save factory and the master token
            // authorization use case read it.
            this.fetchMasterAccountUseCaseProvider = new DependencyProvider(this.provideCoroutineDispatchersProvider, this.getAllUserInfoUseCaseProvider, this.tokenActionReporterProvider, this.provideDatabaseHelperProvider, this.bindUiLanguageProvider, 13);
            // Suggested language request, reporter and use case follow. The use case is cached, so
            // login, registration and SMS flows share it.
            this.requestFactoryProvider8 = new RequestFactory2(this.requestCreatorProvider, this.commonBackendQueryProvider, 4);
            this.suggestedLanguageRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider8, 28), 4));
            this.suggestedLanguageReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 29), 4));
            this.suggestedLanguageUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new ProviderSwitchFactory(this.provideCoroutineDispatchersProvider, this.bindUiLanguageProvider, this.suggestedLanguageRequestProvider, this.suggestedLanguageReporterProvider, 15), 4));
            // Unwrapped fetch-and-save factory over the fetch factory and accounts saver. The
            // login controller and the later cookie, code and mailish authorization use cases take
            // it.
            this.fetchAndSaveMasterAccountUseCaseProvider = new UseCaseProviderFactory(this.provideCoroutineDispatchersProvider, this.fetchMasterAccountUseCaseProvider, this.accountsSaverProvider, 3);
            // The login controller is built from ten providers. The two login performers, the
            // registration, authorization and phonish login helpers, and getLoginController()
            // share it.
            this.loginControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(new com.yandex.passport.internal.account.SecondaryServiceFactory(this.provideBackendClientChooserProvider, this.accountsSaverProvider, this.setPropertiesProvider, this.provideDatabaseHelperProvider, this.tokenActionReporterProvider, this.provideBackendParserProvider, this.authorizeByPasswordUseCaseProvider, this.fetchMasterAccountUseCaseProvider, this.suggestedLanguageUseCaseProvider, this.fetchAndSaveMasterAccountUseCaseProvider, 0), 4));
            // Load accounts use case; the bouncer load-accounts middleware reads it.
            this.loadAccountsUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new UseCaseProviderFactory(this.provideCoroutineDispatchersProvider, this.provideAccountsRetrieverProvider, this.setPropertiesProvider, 5), 4));
            // Image loading client from NetworkModule and the OkHttp client.
            this.provideImageLoadingClientProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsServiceFactory(networkModule, this.provideOkHttpClientProvider, 1), 4));
            this.accountTrackerProvider = DoubleCheck.provider(new SlothDependencyFactory(new UseCaseDependencyFactory(this.provideAndroidAccountManagerHelperProvider, this.provideEventReporterProvider, 10), 4));
            this.authSdkProviderHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAccountsRetrieverProvider, 5), 4));
            // SMS retriever helper from context and preference storage; the SMS command performer
            // reads it.
            this.smsRetrieverHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReportersDependencyFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, 10), 4));
            this.requestFactoryProvider9 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 22);
            // Push 2FA code request; only the notification helper takes it.
            this.getPush2faCodeRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider9, 19), 4));
            // Notification helper from ten providers; the internal provider helper takes it.
            this.notificationHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new com.yandex.passport.internal.account.SecondaryServiceFactory(this.setApplicationContextProvider, this.provideAccountsRetrieverProvider, this.provideEventReporterProvider, this.pushReporterProvider, this.provideAnalyticalIdentifiersProvider, this.bindApplicationDetailsProvider, this.pushSubscriberProvider, this.getPush2faCodeRequestProvider, this.provideCoroutineScopesProvider, this.flagRepositoryProvider, 2), 4));
            this.requestFactoryProvider10 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 14);
            // The experiments request, reporter and unwrapped parser feed the experiments fetcher.
            this.experimentsRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider10, 13), 4));
            Provider experimentReporter = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 20), 4));
            this.experimentReporterProvider = experimentReporter;
            this.experimentsParserProvider = new CoroutineDependencyFactory(experimentReporter, 4);
            // The fetcher combines request, holder, parser, reporter and analytical identifiers.
            this.experimentsFetcherProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.experimentsRequestProvider, this.provideExperimentsHolderProvider, this.experimentsParserProvider, this.experimentReporterProvider, this.provideAnalyticalIdentifiersProvider, 2), 4));
            // Unwrapped enqueue performer from context, scopes and dispatchers; only the
            // experiments updater reads it.
            this.updateEnqueuePerformerProvider = new AccountServiceFactory(this.setApplicationContextProvider, this.provideCoroutineScopesProvider, this.provideCoroutineDispatchersProvider, 6);
            // Experiments updater from holder, clock, permission manager and that performer.
            this.experimentsUpdaterProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideExperimentsHolderProvider, this.provideClockProvider, this.providePermissionManagerProvider, this.updateEnqueuePerformerProvider, 4), 4));
            this.domikStatefulReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAnalyticsTrackerWrapperProvider, 2), 4));
            // Debug info util through ServiceModule, built from context, analytics helper, account
            // manager helper, accounts retriever and experiments holder.
            this.provideDebugInfoUtilProvider = DoubleCheck.provider(new SlothDependencyFactory(new ProviderFactory(serviceModule, this.setApplicationContextProvider, this.provideAnalyticsHelperProvider, this.provideAndroidAccountManagerHelperProvider, this.provideAccountsRetrieverProvider, this.provideExperimentsHolderProvider, 0), 4));
            // Current account manager from preference storage, accounts retriever and properties.
            this.currentAccountManagerProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountServiceFactory(this.preferenceStorageProvider, this.provideAccountsRetrieverProvider, this.setPropertiesProvider, 0), 4));
            // Current account analytics helper from eight providers, including both database
            // helpers and the clock.
            this.currentAccountAnalyticsHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsHelperFactory(this.setApplicationContextProvider, this.preferenceStorageProvider, this.currentAccountManagerProvider, this.provideDatabaseHelperProvider, this.provideEventReporterProvider, this.setPropertiesProvider, this.provideLegacyDatabaseHelperProvider, this.provideClockProvider, 0), 4));
            this.requestFactoryProvider11 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 7);
            // The request stored in authorizeByXTokenRequestProvider is left unwrapped. The person
            // profile helper and the authorization URL use case take it.
            this.authorizeByXTokenRequestProvider = new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider11, 7);
            this.userInfoReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReportersDependencyFactory(this.eventReporterProvider, this.reportingFeatureProvider, 1), 4));
            this.getAuthorizationUrlReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 21), 4));
            // The person profile helper is built from ten providers; the performers and use cases
            // that read it share one instance.
            this.personProfileHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new com.yandex.passport.internal.account.SecondaryServiceFactory(this.provideAccountsRetrieverProvider, this.provideBackendClientChooserProvider, this.accountSynchronizerProvider, this.preferenceStorageProvider, this.provideClockProvider, this.contextUtilsProvider, this.authorizeByXTokenRequestProvider, this.userInfoReporterProvider, this.getAuthorizationUrlReporterProvider, this.authorizationReporterProvider, 1), 4));
            // SSO content provider helper from resolver, SSO sync helper and token reporter.
            this.ssoContentProviderHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountServiceFactory(this.ssoApplicationsResolverProvider, this.ssoAccountsSyncHelperProvider, this.tokenActionReporterProvider, 22), 4));
            // Three older reporters built from the tracker wrapper, with selectors 0, 3 and 1.
            this.appBindReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAnalyticsTrackerWrapperProvider, 0), 4));
            this.socialBrowserReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAnalyticsTrackerWrapperProvider, 3), 4));
            this.authByTrackReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.provideAnalyticsTrackerWrapperProvider, 1), 4));
            this.requestFactoryProvider12 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 20);
            // Config request and config reporter feed the cached config use case, which
            // getUpdateConfigUseCase() returns.
            this.getConfigRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider12, 17), 4));
            this.configReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.eventReporterProvider, 23), 4));
            this.getConfigUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.provideCoroutineDispatchersProvider, this.configStorageProvider, this.getConfigRequestProvider, this.configReporterProvider, this.setPropertiesProvider, 0), 4));
            // Location check from the config use case and config storage. The code, cookie,
            // device-code, track-ID and forward-track authorizations call it.
            this.checkLocationIdUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new UseCaseProviderFactory(this.provideCoroutineDispatchersProvider, this.getConfigUseCaseProvider, this.configStorageProvider, 2), 4));
            // Cookie authorization chain: an unwrapped transformer and request factory, then the
            // cached request and use case.
            this.resultTransformerProvider2 = new AnalyticsFactory(this.provideAnalyticsTrackerWrapperProvider, 19);
            this.requestFactoryProvider13 = new AccountServiceFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, this.masterCredentialsProvider, 11);
            this.getMasterTokenByCookieRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.resultTransformerProvider2, this.requestFactoryProvider13, 8), 4));
            // The cookie auth use case is shared by the sloth auth delegate, the web view view
            // model, the Domik external action view model and authorizeByCookiePerformer().
            this.authByCookieUseCaseProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.provideCoroutineDispatchersProvider, this.checkLocationIdUseCaseProvider, this.fetchAndSaveMasterAccountUseCaseProvider, this.getMasterTokenByCookieRequestProvider, this.tokenActionReporterProvider, 20), 4));
            this.socialReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 27), 4));
            // Client token dropping from both database helpers, event reporter, scheduler and
            // accounts retriever.
            this.clientTokenDroppingInteractorProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.provideDatabaseHelperProvider, this.provideLegacyDatabaseHelperProvider, this.provideEventReporterProvider, this.pushSubscriptionSchedulerProvider, this.provideAccountsRetrieverProvider, 1), 4));
            // The linkage candidate finder and linkage performer feed the internal provider
            // helper.
            this.linkageCandidateFinderProvider = DoubleCheck.provider(new SlothDependencyFactory(new CommonDependencyFactory(this.provideAccountsRetrieverProvider, this.provideClockProvider, 2), 4));
            this.linkagePerformerProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountServiceFactory(this.provideAccountsRetrieverProvider, this.provideAccountsUpdaterProvider, this.provideBackendClientChooserProvider, 4), 4));
            // Track authorization helper from context, client chooser and retriever.
            this.authorizationInTrackHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountServiceFactory(this.setApplicationContextProvider, this.provideBackendClientChooserProvider, this.provideAccountsRetrieverProvider, 7), 4));
            // The internal provider helper takes fourteen providers, all assigned above.
            this.internalProviderHelperProvider = DoubleCheck.provider(new SlothDependencyFactory(new ProviderHelperFactory(this.preferenceStorageProvider, this.provideAccountsRetrieverProvider, this.provideAccountsUpdaterProvider, this.provideBackendClientChooserProvider, this.provideEventReporterProvider, this.clientTokenDroppingInteractorProvider, this.notificationHelperProvider, this.pushSubscriptionSchedulerProvider, this.linkageCandidateFinderProvider, this.linkagePerformerProvider, this.provideDebugInfoUtilProvider, this.personProfileHelperProvider, this.authorizationInTrackHelperProvider, this.experimentsOverridesProvider, 0), 4));
            // Passport database from DatabaseModule and the context. Diary and auth cookie DAOs
            // are built from it.
            Provider passportDatabase = DoubleCheck.provider(new SlothDependencyFactory(new DatabaseModuleFactory(databaseModule, this.setApplicationContextProvider, 5), 4));
            this.providePassportDatabaseProvider = passportDatabase;
            // The diary method DAO, diary reporter, entity and argument recorders come first; the
            // diary recorder then combines them with flags, clock and dispatchers.
            this.provideDiaryMethodDaoProvider = DoubleCheck.provider(new SlothDependencyFactory(new ServiceFactory(databaseModule, passportDatabase, 1), 4));
            this.diaryReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new AnalyticsFactory(this.eventReporterProvider, 21), 4));
            this.diaryEntityRecorderProvider = DoubleCheck.provider(new SlothDependencyFactory(new AccountServiceFactory(this.provideCoroutineDispatchersProvider, this.provideDiaryMethodDaoProvider, this.diaryReporterProvider, 17), 4));
            this.diaryArgumentsRecorderProvider = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.provideClockProvider, this.diaryEntityRecorderProvider, 10), 4));
            this.diaryRecorderProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.flagRepositoryProvider, this.provideClockProvider, this.diaryEntityRecorderProvider, this.diaryArgumentsRecorderProvider, this.provideCoroutineDispatchersProvider, 9), 4));
            // The complete status request uses the second using-master-token use case. The upgrade
            // status and upgrade URL use cases take it.
            this.requestFactoryProvider14 = new CommonDependencyFactory(this.requestCreatorProvider, this.commonBackendQueryProvider, 9);
            this.usingMasterTokenRequestUseCaseProvider2 = DoubleCheck.provider(new SlothDependencyFactory(new UseCaseDependencyFactory(this.provideCoroutineDispatchersProvider, this.provideMasterTokenTombstoneManagerProvider, 9), 4));
            this.completeStatusRequestProvider = DoubleCheck.provider(new SlothDependencyFactory(new DependencyProvider(this.provideCoroutineDispatchersProvider, this.provideRetryingOkHttpUseCaseProvider, this.backendReporterProvider, this.requestFactoryProvider14, this.usingMasterTokenRequestUseCaseProvider2, 4), 4));
            // Upgrade status stash updater from the updater and the clock.
            this.upgradeStatusStashUpdaterProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReportersDependencyFactory(this.provideAccountsUpdaterProvider, this.provideClockProvider, 29), 4));
            // Upgrade reporter. Upgrade status, refuse, success and launch use cases, the upgrade
            // status performer and the finish-registration actor report through it.
            this.accountUpgradeReporterProvider = DoubleCheck.provider(new SlothDependencyFactory(new RequestFactory2(this.eventReporterProvider, this.reportingFeatureProvider, 12), 4));
        }

        // Wires the account, backend request, badge, sloth and performer providers; most are wrapped
        // so that a single instance is shared.
        private void initialize3(AppModule appModuleParam, DatabaseModule databaseModuleParam,
                NetworkModule networkModuleParam, ServiceModule serviceModuleParam,
                Context applicationParam,
                IReporterYandex reporterYandexParam,
                PassportProperties2 setPropertiesParam) {
            // Upgrade status use case from six providers set earlier; the upgrade status performer
            // reads it.
            com.yandex.passport.internal.core.accounts.SecondaryServiceFactory upgradeStatusFactory = new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, completeStatusRequestProvider, contextUtilsProvider,
                    upgradeStatusStashUpdaterProvider, accountUpgradeReporterProvider, 10);
            getUpgradeStatusUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(upgradeStatusFactory, 4));
            // Code-by-master-token request factory and request; getCodeByUidPerformer() takes the
            // request.
            com.yandex.passport.internal.common.CommonDependencyFactory codeByMasterTokenRequestFactory = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 19);
            requestFactoryProvider15 = codeByMasterTokenRequestFactory;
            com.yandex.passport.internal.di.module.RequestProviderFactory codeByMasterTokenRequest = new com.yandex.passport.internal.di.module.RequestProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, codeByMasterTokenRequestFactory, 3);
            getCodeByMasterTokenRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(codeByMasterTokenRequest, 4));
            // Challenge request factory, captured by the unwrapped challenge request below.
            com.yandex.passport.internal.common.CommonDependencyFactory challengeRequestFactory = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 16);
            requestFactoryProvider16 = challengeRequestFactory;
            // This is stored without the DoubleCheck.provider wrapping used for most fields here. It must be
            // assigned before challengeUseCaseFactory below reads it; moving this line after that
            // construction would hand the factory a null reference.
            this.getChallengeRequestProvider = new com.yandex.passport.internal.di.module.RequestProviderFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, challengeRequestFactory, 2);
            // Find-master-account use case from dispatchers and retriever. It must come before the
            // challenge use case, which takes it.
            com.yandex.passport.internal.usecase.UseCaseDependencyFactory findMasterAccountFactory = new com.yandex.passport.internal.usecase.UseCaseDependencyFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, 4);
            this.findMasterAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(findMasterAccountFactory, 4));
            // Client token DAO from the main database helper; the local and the field are the same
            // cached provider.
            com.yandex.passport.internal.di.module.PassportDaoProviderFactory clientTokenDaoFactory = new com.yandex.passport.internal.di.module.PassportDaoProviderFactory(databaseModuleParam,
                    provideDatabaseHelperProvider, 1);
            Provider clientTokenDao = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(clientTokenDaoFactory, 4));
            provideClientTokenDaoProvider = clientTokenDao;
            // Client token use case from ten providers. It takes the DAO through the local and the
            // updater provider, which is resolved by now.
            com.yandex.passport.internal.di.module.GetClientTokenUseCaseFactory clientTokenUseCaseFactory = new com.yandex.passport.internal.di.module.GetClientTokenUseCaseFactory(provideCoroutineDispatchersProvider,
                    setPropertiesProvider, clientTokenDao, provideLegacyDatabaseHelperProvider, provideAccountsUpdaterProvider,
                    provideEventReporterProvider, getClientOrMasterTokenByMasterTokenRequestProvider,
                    provideDatabaseHelperProvider, pushSubscriptionSchedulerProvider, tokenActionReporterProvider);
            Provider clientTokenUseCase = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(clientTokenUseCaseFactory, 4));
            this.getClientTokenUseCaseProvider = clientTokenUseCase;
            // The challenge use case reads the unwrapped challenge request field and the cached
            // find-master and client token use cases.
            com.yandex.passport.internal.sso.announcing.AnnouncingProviderFactory challengeUseCaseFactory = new com.yandex.passport.internal.sso.announcing.AnnouncingProviderFactory(provideCoroutineDispatchersProvider,
                    getChallengeRequestProvider, provideBaseUrlDispatcherProvider, findMasterAccountUseCaseProvider,
                    clientTokenUseCase, bindApplicationDetailsProvider, 4);
            getChallengeUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(challengeUseCaseFactory, 4));
            // Disable-autologin use case; only the logout use case takes it.
            com.yandex.passport.internal.usecase.UseCaseDependencyFactory disableAutoLoginFactory = new com.yandex.passport.internal.usecase.UseCaseDependencyFactory(provideCoroutineDispatchersProvider,
                    preferenceStorageProvider, 3);
            Provider disableAutoLoginUseCase = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(disableAutoLoginFactory, 4));
            disableAutoLoginUseCaseProvider = disableAutoLoginUseCase;
            // Logout use case from eight providers, including client token dropping, the push
            // subscriber and the scheduler.
            com.yandex.passport.internal.push.PushProviderFactory logoutFactory = new com.yandex.passport.internal.push.PushProviderFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, clientTokenDroppingInteractorProvider,
                    currentAccountManagerProvider, pushSubscriberProvider, pushSubscriptionSchedulerProvider,
                    provideEventReporterProvider, disableAutoLoginUseCase, 3);
            logoutUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(logoutFactory, 4));
            // Set-current-account use case from dispatchers, retriever, current account manager
            // and event reporter.
            ProviderSwitchFactory setCurrentAccountFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideAccountsRetrieverProvider,
                    currentAccountManagerProvider, provideEventReporterProvider, 14);
            setCurrentAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(setCurrentAccountFactory, 4));
            // The send-auth-to-track request uses the third using-master-token use case.
            this.requestFactoryProvider17 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 1);
            com.yandex.passport.internal.usecase.UseCaseDependencyFactory usingMasterTokenFactory = new com.yandex.passport.internal.usecase.UseCaseDependencyFactory(provideCoroutineDispatchersProvider,
                    provideMasterTokenTombstoneManagerProvider, 9);
            this.usingMasterTokenRequestUseCaseProvider3 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(usingMasterTokenFactory,
                    4));
            com.yandex.passport.internal.config.DependencyProvider sendAuthToTrackRequestFactory = new com.yandex.passport.internal.config.DependencyProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider17,
                    usingMasterTokenRequestUseCaseProvider3, 7);
            this.sendAuthToTrackRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(sendAuthToTrackRequestFactory, 4));
            // Device code request: an unwrapped transformer, then a request factory that also
            // takes master credentials.
            this.resultTransformerProvider3 = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideAnalyticsTrackerWrapperProvider,
                    16);
            this.requestFactoryProvider18 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 10);
            com.yandex.passport.internal.config.DependencyProvider deviceCodeRequestFactory = new com.yandex.passport.internal.config.DependencyProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, resultTransformerProvider3,
                    requestFactoryProvider18, 5);
            this.getDeviceCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(deviceCodeRequestFactory, 4));
            // Send-auth-to-track reporter, read by the device authorization helper below.
            RequestFactory2 sendAuthToTrackReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 26);
            this.sendAuthToTrackReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(sendAuthToTrackReporterFactory, 4));
            // Device authorization helper; getDeviceCodePerformer() and sendAuthToTrackPerformer()
            // both read it.
            com.yandex.passport.internal.config.DependencyProvider deviceAuthorizationHelperFactory = new com.yandex.passport.internal.config.DependencyProvider(provideBackendClientChooserProvider,
                    provideAccountsRetrieverProvider, sendAuthToTrackRequestProvider, getDeviceCodeRequestProvider,
                    sendAuthToTrackReporterProvider, 3);
            deviceAuthorizationHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(deviceAuthorizationHelperFactory, 4));
            // Code-by-cookie request factory, which also takes master credentials, and the cached
            // request.
            this.requestFactoryProvider19 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 9);
            com.yandex.passport.internal.badges.ComponentProvider codeByCookieRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider19, 16);
            getCodeByCookieRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(codeByCookieRequestFactory, 4));
            // Master-token-by-device-code request; authorizeByDeviceCodeUseCase() takes it.
            this.requestFactoryProvider20 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 12);
            ProviderSwitchFactory masterTokenByDeviceCodeRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider20, 2);
            getMasterTokenByDeviceCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenByDeviceCodeRequestFactory, 4));
            // Code authorization: request factory, request, then the use case with location check,
            // fetch-and-save factory and master credentials.
            this.requestFactoryProvider21 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 7);
            ProviderSwitchFactory masterTokenByCodeRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider21, 1);
            this.getMasterTokenByCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenByCodeRequestFactory, 4));
            com.yandex.passport.internal.config.DependencyProvider authorizeByCodeFactory = new com.yandex.passport.internal.config.DependencyProvider(provideCoroutineDispatchersProvider,
                    checkLocationIdUseCaseProvider, fetchAndSaveMasterAccountUseCaseProvider,
                    getMasterTokenByCodeRequestProvider, masterCredentialsProvider, 21);
            authorizeByCodeUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authorizeByCodeFactory, 4));
            // The update avatar request is left unwrapped and passed to the cached avatar use
            // case.
            this.requestFactoryProvider22 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 5);
            this.updateAvatarRequestProvider = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider22, 29);
            com.yandex.passport.internal.config.DependencyProvider updateAvatarFactory = new com.yandex.passport.internal.config.DependencyProvider(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider, updateAvatarRequestProvider,
                    provideAccountsRetrieverProvider, accountSynchronizerProvider, 19);
            updateAvatarUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(updateAvatarFactory, 4));
            // Diary upload DAO from the passport database, a wrapper that adds dispatchers, then
            // the upload use case with flags, clock and diary reporter.
            com.yandex.passport.internal.di.module.PassportDaoProviderFactory diaryUploadDaoFactory = new com.yandex.passport.internal.di.module.PassportDaoProviderFactory(databaseModuleParam,
                    providePassportDatabaseProvider, 2);
            Provider diaryUploadDao = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(diaryUploadDaoFactory, 4));
            provideDiaryUploadDaoProvider = diaryUploadDao;
            com.yandex.passport.internal.InternalProviderFactory diaryUploadDaoWrapperFactory = new com.yandex.passport.internal.InternalProviderFactory(diaryUploadDao,
                    provideCoroutineDispatchersProvider, 2);
            this.diaryUploadDaoWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(diaryUploadDaoWrapperFactory, 4));
            com.yandex.passport.internal.config.DependencyProvider diaryUploadFactory = new com.yandex.passport.internal.config.DependencyProvider(provideCoroutineDispatchersProvider,
                    flagRepositoryProvider, diaryUploadDaoWrapperProvider, provideClockProvider, diaryReporterProvider,
                    10);
            diaryUploadUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(diaryUploadFactory, 4));
            // Submit and commit requests for device authorization;
            // acceptDeviceAuthorizationPerformer() takes both.
            this.requestFactoryProvider23 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 12);
            com.yandex.passport.internal.badges.ComponentProvider submitRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider23, 11);
            deviceAuthorizationSubmitRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(submitRequestFactory, 4));
            this.requestFactoryProvider24 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 11);
            com.yandex.passport.internal.badges.ComponentProvider commitRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider24, 10);
            deviceAuthorizationCommitRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(commitRequestFactory, 4));
            // Master token authorization use case from the fetch factory and saver;
            // addAccountPerformer() takes it.
            com.yandex.passport.internal.upgrader.UseCaseProviderFactory authorizeByMasterTokenFactory = new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(provideCoroutineDispatchersProvider,
                    fetchMasterAccountUseCaseProvider, accountsSaverProvider, 1);
            authorizeByMasterTokenUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authorizeByMasterTokenFactory, 4));
            // Child code request; getChildCodeByUidParentUseCase() reads it.
            this.requestFactoryProvider25 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 17);
            com.yandex.passport.internal.badges.ComponentProvider childCodeRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider25, 14);
            getChildCodeByUidParentRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(childCodeRequestFactory, 4));
            // Autologin reporter; the autologin use case and AutoLoginPerformer report through it.
            RequestFactory2 autoLoginReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 15);
            this.autoLoginReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(autoLoginReporterFactory, 4));
            // Badges reporter. Badges storage, the badges config use case, the bouncer select
            // middlewares and the roundabout slab report through it.
            com.yandex.passport.internal.analytics.AnalyticsFactory badgesReporterFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(eventReporterProvider,
                    22);
            this.badgesReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(badgesReporterFactory, 4));
            // Badges storage, allowed badges and badges-for-account are left unwrapped. Autologin
            // and the bouncer load-accounts middleware take the latter two.
            this.badgesStorageProvider = new com.yandex.passport.internal.badges.ComponentProvider(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider, provideTimeProvider, badgesReporterProvider, 0);
            this.getAllowedBadgesUseCaseProvider = new com.yandex.passport.internal.account.AccountServiceFactory(provideCoroutineDispatchersProvider,
                    setApplicationContextProvider, badgesStorageProvider, 1);
            this.getBadgesForAccountUseCaseProvider = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideCoroutineDispatchersProvider,
                    6);
            // Autologin use case from eight providers; AutoLoginPerformer and
            // getAutoLoginUseCase() share it.
            AutoLoginUseCaseFactory autoLoginFactory = new AutoLoginUseCaseFactory(provideCoroutineDispatchersProvider, preferenceStorageProvider, setPropertiesProvider,
                    autoLoginReporterProvider, provideAccountsRetrieverProvider, getAllowedBadgesUseCaseProvider,
                    getBadgesForAccountUseCaseProvider, getClientTokenUseCaseProvider, 1);
            autoLoginUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(autoLoginFactory, 4));
            // Track payload request factory and request.
            this.requestFactoryProvider26 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 25);
            com.yandex.passport.internal.badges.ComponentProvider trackPayloadRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider26, 22);
            getTrackPayloadRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(trackPayloadRequestFactory, 4));
            // QR link request factory and request; the link auth reporter follows.
            this.requestFactoryProvider27 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 23);
            com.yandex.passport.internal.badges.ComponentProvider qrLinkRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider27, 20);
            getQrLinkRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(qrLinkRequestFactory, 4));
            RequestFactory2 linkAuthReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 22);
            linkAuthReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(linkAuthReporterFactory, 4));
            // Master-token-by-track-ID request; authorizeByTrackIdUseCase() takes it.
            this.requestFactoryProvider28 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 14);
            ProviderSwitchFactory masterTokenByTrackIdRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider28, 3);
            getMasterTokenByTrackIdRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenByTrackIdRequestFactory, 4));
            // Track-from-magic request factory and request.
            this.requestFactoryProvider29 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 24);
            com.yandex.passport.internal.badges.ComponentProvider trackFromMagicRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider29, 21);
            getTrackFromMagicRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(trackFromMagicRequestFactory, 4));
            // Cookie-by-token request; updateAuthCookiePerformer() takes it.
            this.requestFactoryProvider30 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider,
                    commonBackendQueryProvider, 21);
            com.yandex.passport.internal.badges.ComponentProvider cookieByTokenRequestFactory = new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider30, 18);
            getCookieByTokenRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(cookieByTokenRequestFactory, 4));
            // The auth cookie DAO and its dispatcher wrapper. The two cookie performers read only
            // the wrapper.
            com.yandex.passport.internal.di.module.PassportDaoProviderFactory authCookieDaoFactory = new com.yandex.passport.internal.di.module.PassportDaoProviderFactory(databaseModuleParam,
                    providePassportDatabaseProvider, 0);
            Provider authCookieDao = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authCookieDaoFactory, 4));
            provideAuthCookieDaoProvider = authCookieDao;
            com.yandex.passport.internal.di.module.ModuleProviderFactory authCookieDaoWrapperFactory = new com.yandex.passport.internal.di.module.ModuleProviderFactory(databaseModuleParam, authCookieDao,
                    provideCoroutineDispatchersProvider, 0);
            provideAuthCookieDaoWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authCookieDaoWrapperFactory, 4));
            // Forward-by-track request; getAuthorizeByForwardTrackUseCase() takes it.
            this.requestFactoryProvider31 = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider,
                    commonBackendQueryProvider, masterCredentialsProvider, 15);
            ProviderSwitchFactory masterTokenForwardByTrackRequestFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider,
                    backendReporterProvider, requestFactoryProvider31, 4);
            getMasterTokenForwardByTrackRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(masterTokenForwardByTrackRequestFactory,
                    4));
            // Sloth auth delegate built on the cookie auth use case.
            com.yandex.passport.internal.analytics.AnalyticsFactory slothAuthDelegateFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(authByCookieUseCaseProvider,
                    26);
            this.slothAuthDelegateImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothAuthDelegateFactory, 4));
            // The authorization URL use case is built from seven providers. The URL use cases,
            // challenge helper, delete-forever web cases and AlmeVo view model take it.
            com.yandex.passport.internal.core.accounts.PrimaryServiceFactory authorizationUrlFactory = new com.yandex.passport.internal.core.accounts.PrimaryServiceFactory(provideCoroutineDispatchersProvider,
                    provideAccountsRetrieverProvider, provideBaseUrlDispatcherProvider,
                    authorizeByXTokenRequestProvider, authorizationReporterProvider, configStorageProvider,
                    setPropertiesProvider, 5);
            this.getAuthorizationUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authorizationUrlFactory, 4));
            // The unwrapped URL restorer; the QR auth and show-auth-code use cases take it.
            this.urlRestorerProvider = new com.yandex.passport.internal.badges.ComponentProvider(setApplicationContextProvider,
                    provideAnalyticsHelperProvider, localeHelperProvider, bindApplicationDetailsProvider, 6);
            // The QR auth use case, then an unwrapped dispatcher-based factory over it.
            // Show-auth-code and user menu URL use the same pairing, with retryingProvider2 and
            // retryingProvider3.
            ProviderSwitchFactory authQrFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, urlRestorerProvider,
                    personProfileHelperProvider, clientTokenDroppingInteractorProvider, 11);
            this.authQrUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(authQrFactory, 4));
            this.retryingProvider = new com.yandex.passport.internal.usecase.UseCaseDependencyFactory(provideCoroutineDispatchersProvider,
                    authQrUseCaseProvider, 0);
            com.yandex.passport.internal.upgrader.UseCaseProviderFactory showAuthCodeFactory = new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(provideCoroutineDispatchersProvider,
                    urlRestorerProvider, personProfileHelperProvider, 6);
            this.showAuthCodeUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(showAuthCodeFactory, 4));
            this.retryingProvider2 = new com.yandex.passport.internal.usecase.UseCaseDependencyFactory(provideCoroutineDispatchersProvider,
                    showAuthCodeUseCaseProvider, 7);
            // Scope URL use case from dispatchers, authorization URL, UI language, base URL
            // dispatcher and client token dropping.
            com.yandex.passport.internal.config.DependencyProvider scopeUrlFactory = new com.yandex.passport.internal.config.DependencyProvider(provideCoroutineDispatchersProvider,
                    getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, provideBaseUrlDispatcherProvider,
                    clientTokenDroppingInteractorProvider, 17);
            this.scopeUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(scopeUrlFactory, 4));
            ProviderSwitchFactory userMenuUrlFactory = new ProviderSwitchFactory(provideCoroutineDispatchersProvider, currentAccountManagerProvider,
                    getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, 16);
            this.userMenuUrlUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(userMenuUrlFactory, 4));
            this.retryingProvider3 = new com.yandex.passport.internal.usecase.UseCaseDependencyFactory(provideCoroutineDispatchersProvider,
                    userMenuUrlUseCaseProvider, 8);
            // The sloth URL provider combines the authorization URL use case, the three
            // dispatcher-based factories and the scope URL use case.
            com.yandex.passport.internal.config.DependencyProvider slothUrlProviderFactory = new com.yandex.passport.internal.config.DependencyProvider(getAuthorizationUrlUseCaseProvider,
                    retryingProvider, retryingProvider2, scopeUrlUseCaseProvider, retryingProvider3, 11);
            this.slothUrlProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothUrlProviderFactory, 4));
            // Sloth base URL provider, unwrapped EULA support, report delegate, web params and
            // external URL checker follow.
            com.yandex.passport.internal.analytics.AnalyticsFactory slothBaseUrlProviderFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideBaseUrlDispatcherProvider,
                    27);
            this.slothBaseUrlProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothBaseUrlProviderFactory, 4));
            this.slothEulaSupportProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(setApplicationContextProvider,
                    setPropertiesProvider, 4);
            com.yandex.passport.internal.report.reporters.ReporterFactory slothReportDelegateFactory = new com.yandex.passport.internal.report.reporters.ReporterFactory(provideReporterProvider,
                    reportingFeatureProvider, 6);
            this.slothReportDelegateImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothReportDelegateFactory, 4));
            com.yandex.passport.internal.account.AccountServiceFactory slothWebParamsProviderFactory = new com.yandex.passport.internal.account.AccountServiceFactory(provideAnalyticsHelperProvider,
                    bindApplicationDetailsProvider, setPropertiesProvider, 19);
            this.slothWebParamsProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothWebParamsProviderFactory, 4));
            com.yandex.passport.internal.report.reporters.ReporterFactory slothExternalUrlCheckerFactory = new com.yandex.passport.internal.report.reporters.ReporterFactory(setPropertiesProvider,
                    configStorageProvider, 5);
            this.slothExternalUrlCheckerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothExternalUrlCheckerFactory, 4));
            // The sloth dependencies factory takes eleven providers. The bouncer model's session
            // factory and getSlothDependenciesFactory() read it.
            com.yandex.passport.internal.sloth.SlothDependencies2Factory slothDependenciesFactory = new com.yandex.passport.internal.sloth.SlothDependencies2Factory(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider, slothAuthDelegateImplProvider, slothUrlProviderImplProvider,
                    slothBaseUrlProviderImplProvider, slothEulaSupportProvider, flagRepositoryProvider,
                    slothReportDelegateImplProvider, bindUiLanguageProvider, slothWebParamsProviderImplProvider,
                    slothExternalUrlCheckerImplProvider, 0);
            slothDependenciesFactoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(slothDependenciesFactory, 4));
            // Command performers start here. Most are left unwrapped, so each get() is answered by
            // its own factory.
            this.getCustomEulaStringsCommandPerformerProvider = new com.yandex.passport.internal.analytics.AnalyticsFactory(slothEulaSupportProvider,
                    29);
            // Two-factor OTP from ServiceModule and properties, cached; the OTP command performer
            // reads it.
            com.yandex.passport.internal.di.module.MiscModuleProvider twoFactorOtpFactory = new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModuleParam,
                    setPropertiesProvider, 7);
            Provider twoFactorOtp = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(twoFactorOtpFactory, 4));
            provideTwoFactorOtpProvider = twoFactorOtp;
            this.getOtpCommandPerformerProvider = new com.yandex.passport.common.coroutine.CoroutineFactory(twoFactorOtp, 8);
            // Unwrapped phone region code performer; the primary and AlmeVo perform binders both
            // take it.
            this.getPhoneRegionCodeCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(setApplicationContextProvider,
                    0);
            // SMS command performer from context, SMS retriever, stateful reporter and scopes.
            this.getSmsCommandPerformerProvider = new ProviderSwitchFactory(setApplicationContextProvider, smsRetrieverHelperProvider,
                    domikStatefulReporterProvider, provideCoroutineScopesProvider, 5);
            this.debugOnlyGetSmsVerificationHashPerformerProvider = new com.yandex.passport.internal.analytics.AnalyticsFactory(setApplicationContextProvider,
                    28);
            this.getXTokenClientIdCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(setPropertiesProvider,
                    1);
            // The credential manager reporter and the credential interface go through
            // NetworkModule. The two login credentials performers read the interface.
            RequestFactory2 credentialManagerReporterFactory = new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 19);
            Provider credentialManagerReporter = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(credentialManagerReporterFactory, 4));
            credentialManagerReporterProvider = credentialManagerReporter;
            com.yandex.passport.internal.di.module.ModuleProviderFactory smartLockInterfaceFactory = new com.yandex.passport.internal.di.module.ModuleProviderFactory(networkModuleParam, credentialManagerReporter,
                    setApplicationContextProvider, 1);
            Provider smartLockInterface = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(smartLockInterfaceFactory, 4));
            this.provideSmartLockInterfaceProvider = smartLockInterface;
            this.requestLoginCredentialsCommandPerformerProvider = new com.yandex.passport.common.coroutine.CoroutineFactory(smartLockInterface, 9);
            // Magic link params performer from properties and the analytics helper.
            this.requestMagicLinkParamsCommandPerformerProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(setPropertiesProvider,
                    provideAnalyticsHelperProvider, 7);
            // Saved-experiments factory and its command performer.
            this.savedExperimentsProvider = new com.yandex.passport.internal.common.CommonDependencyFactory(experimentsOverridesProvider,
                    flagRepositoryProvider, 4);
            this.requestSavedExperimentsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(savedExperimentsProvider,
                    2);
            this.saveLoginCredentialsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(provideSmartLockInterfaceProvider,
                    3);
            // The WebAuthN client through NetworkModule, plus its reporter; three unwrapped
            // WebAuthN performers use both.
            com.yandex.passport.internal.di.module.AnalyticsServiceFactory webAuthNClientFactory = new com.yandex.passport.internal.di.module.AnalyticsServiceFactory(networkModuleParam,
                    setApplicationContextProvider, 2);
            this.provideWebAuthNClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(webAuthNClientFactory, 4));
            com.yandex.passport.internal.analytics.AnalyticsFactory webAuthNReporterFactory = new com.yandex.passport.internal.analytics.AnalyticsFactory(eventReporterProvider,
                    25);
            Provider webAuthNReporter = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(webAuthNReporterFactory, 4));
            this.webAuthNReporterProvider = webAuthNReporter;
            this.webAuthNAuthPerformerProvider = new com.yandex.passport.internal.InternalProviderFactory(provideWebAuthNClientProvider,
                    webAuthNReporter, 3);
            this.webAuthNRegisterPerformerProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(provideWebAuthNClientProvider,
                    webAuthNReporterProvider, 8);
            this.webAuthNAvailabilityPerformerProvider = new com.yandex.passport.internal.account.AccountServiceFactory(provideWebAuthNClientProvider,
                    setPropertiesProvider, webAuthNReporterProvider, 20);
            // The primary perform binder receives thirteen command performers. The standalone and
            // bouncer perform configurations read it.
            com.yandex.passport.internal.sloth.performers.PerformersFactory performBinderFactory = new com.yandex.passport.internal.sloth.performers.PerformersFactory(getCustomEulaStringsCommandPerformerProvider,
                    getOtpCommandPerformerProvider, getPhoneRegionCodeCommandPerformerProvider,
                    getSmsCommandPerformerProvider, debugOnlyGetSmsVerificationHashPerformerProvider,
                    getXTokenClientIdCommandPerformerProvider, requestLoginCredentialsCommandPerformerProvider,
                    requestMagicLinkParamsCommandPerformerProvider, requestSavedExperimentsCommandPerformerProvider,
                    saveLoginCredentialsCommandPerformerProvider, webAuthNAuthPerformerProvider,
                    webAuthNRegisterPerformerProvider, webAuthNAvailabilityPerformerProvider);
            this.primarySlothPerformBinderProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(performBinderFactory, 4));
            // Standalone configuration, IndexedProviderFactory selector 29 over the primary
            // binder; the bouncer one in initialize4 uses selector 18.
            com.yandex.passport.internal.sloth.performers.IndexedProviderFactory standalonePerformConfigurationFactory = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(primarySlothPerformBinderProvider,
                    29);
            slothStandalonePerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(standalonePerformConfigurationFactory,
                    4));
            // AlmeVo event sender from a static holder; initialize4 reads this field for two
            // AlmeVo command performers.
            com.yandex.passport.common.coroutine.SingletonFactory almeVoEventSenderFactory = com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSenderHolder.holder;
            almeVoEventSenderProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(almeVoEventSenderFactory, 4));
        }

        /**
         * Wires the next batch of bindings. Several providers read here, such as
         * tldResolverProvider, almeVoEventSenderProvider and
         * webAuthNAvailabilityPerformerProvider, are never assigned in this method. They must
         * already hold providers when it runs, or the factories built below capture null. The
         * module, context, reporter and properties parameters are unused here except
         * serviceModuleParam, which only the clipboard bindings take.
         */
        private void initialize4(AppModule appModuleParam, DatabaseModule databaseModuleParam, NetworkModule networkModuleParam, ServiceModule serviceModuleParam, Context contextParam, IReporterYandex reporterYandexParam, PassportProperties2 passportPropertiesParam) {
          // The change-password use case reads tldResolverProvider and personProfileHelperProvider
          // from earlier steps.
          Provider changePasswordUseCase = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(provideCoroutineDispatchersProvider, provideAccountsRetrieverProvider, provideBackendClientChooserProvider, bindUiLanguageProvider, tldResolverProvider, personProfileHelperProvider, 11), 4));
          this.changePasswordUseCaseProvider = changePasswordUseCase;
          // The begin-change-password and set-popup-size performers share the AlmeVo event sender
          // and are left unwrapped.
          com.yandex.passport.internal.PassportPairFactory beginChangePasswordFlowCommandPerformer = new com.yandex.passport.internal.PassportPairFactory(almeVoEventSenderProvider, changePasswordUseCase, 4);
          this.beginChangePasswordFlowCommandPerformerProvider = beginChangePasswordFlowCommandPerformer;
          com.yandex.passport.internal.report.reporters.ReporterFactory setPopupSizeCommandPerformer = new com.yandex.passport.internal.report.reporters.ReporterFactory(almeVoEventSenderProvider, flagRepositoryProvider, 9);
          this.setPopupSizeCommandPerformerProvider = setPopupSizeCommandPerformer;
          // The AlmeVo perform binder takes seven command performers; the AlmeVo perform
          // configuration wraps it.
          Provider almeVoSlothPerformBinder = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.AlmeVoPerformersFactory(beginChangePasswordFlowCommandPerformer, setPopupSizeCommandPerformer, getPhoneRegionCodeCommandPerformerProvider, requestSavedExperimentsCommandPerformerProvider, getCustomEulaStringsCommandPerformerProvider, requestLoginCredentialsCommandPerformerProvider, webAuthNAvailabilityPerformerProvider), 4));
          this.almeVoSlothPerformBinderProvider = almeVoSlothPerformBinder;
          this.slothAlmeVoPerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(almeVoSlothPerformBinder, 19), 4));
          // User menu event sender from UserMenuEventSenderFactory.INSTANCE, cached;
          // getUserMenuEventSender() returns it.
          com.yandex.passport.common.coroutine.SingletonFactory userMenuEventSenderFactory = com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSenderFactory.INSTANCE;
          Provider userMenuEventSender = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(userMenuEventSenderFactory, 4));
          this.userMenuEventSenderProvider = userMenuEventSender;
          // The unwrapped finish-with-item performer is the only command performer in the user
          // menu binder.
          com.yandex.passport.common.coroutine.CoroutineFactory finishWithItemCommandPerformer = new com.yandex.passport.common.coroutine.CoroutineFactory(userMenuEventSender, 10);
          this.finishWithItemCommandPerformerProvider = finishWithItemCommandPerformer;
          // In this ExperimentFactory the performer comes after the number, which is the reverse
          // of most factories in this method.
          Provider userMenuSlothPerformBinder = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(7, finishWithItemCommandPerformer), 4));
          this.userMenuSlothPerformBinderProvider = userMenuSlothPerformBinder;
          this.slothUserMenuPerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(userMenuSlothPerformBinder, 18), 4));
          // Bouncer reporter from event reporter, gate and retriever, then the link handling
          // reporter.
          this.bouncerReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(eventReporterProvider, reportingFeatureProvider, provideAccountsRetrieverProvider, 18), 4));
          this.linkHandlingReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.analytics.AnalyticsFactory(eventReporterProvider, 24), 4));
          // Badges specification request, then the badges config use case, which also reads badges
          // storage and reporter.
          com.yandex.passport.internal.common.CommonDependencyFactory badgesSpecificationRequestFactory = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider, commonBackendQueryProvider, 15);
          this.requestFactoryProvider32 = badgesSpecificationRequestFactory;
          Provider getBadgesSpecificationRequest = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.RequestModuleFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, badgesSpecificationRequestFactory, 1), 4));
          this.getBadgesSpecificationRequestProvider = getBadgesSpecificationRequest;
          this.updateBadgesConfigUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentFactory(provideCoroutineDispatchersProvider, badgesStorageProvider, getBadgesSpecificationRequest, badgesReporterProvider, 0), 4));
          // Unlike the CommonDependencyFactory request factories, this one also takes
          // masterCredentialsProvider.
          com.yandex.passport.internal.account.AccountServiceFactory mailishRequestFactory = new com.yandex.passport.internal.account.AccountServiceFactory(requestCreatorProvider, commonBackendQueryProvider, masterCredentialsProvider, 13);
          // Mailish request factory, request, then the mailish authorization use case with
          // dispatchers and the fetch-and-save factory.
          this.requestFactoryProvider33 = mailishRequestFactory;
          Provider getMasterTokenByMailishSocialTaskIdRequest = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.RequestModuleFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, mailishRequestFactory, 4), 4));
          this.getMasterTokenByMailishSocialTaskIdRequestProvider = getMasterTokenByMailishSocialTaskIdRequest;
          this.authorizeByMailOAuthTaskIdUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.ConfigComponentFactory(provideCoroutineDispatchersProvider, fetchAndSaveMasterAccountUseCaseProvider, getMasterTokenByMailishSocialTaskIdRequest, 9), 4));
          // Upgrade URL use case; the launch use case and the finish-registration actor take it.
          Provider getUpgradeUrlUseCase = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(provideAccountsRetrieverProvider, completeStatusRequestProvider, contextUtilsProvider, 0), 4));
          this.getUpgradeUrlUseCaseProvider = getUpgradeUrlUseCase;
          // The unwrapped launch use case feeds the AccountUpgraderViewModel factory on the next
          // lines.
          com.yandex.passport.internal.badges.ComponentFactory accountUpgradeLaunchUseCase = new com.yandex.passport.internal.badges.ComponentFactory(provideCoroutineDispatchersProvider, getUpgradeUrlUseCase, provideAccountsRetrieverProvider, accountUpgradeReporterProvider, 6);
          this.accountUpgradeLaunchUseCaseProvider = accountUpgradeLaunchUseCase;
          this.accountUpgraderViewModelProvider = new com.yandex.passport.internal.flags.experiments.ExperimentFactory(2, accountUpgradeLaunchUseCase);
          // Unwrapped AlmeVo view model factory from the authorization URL use case and UI
          // language.
          this.almeVoSlothViewModelProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, 28);
          // The init reporter is built from six providers; the limited init report use case wraps
          // it.
          Provider passportInitReporter = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(setApplicationContextProvider, provideAndroidAccountManagerHelperProvider, provideAccountsRetrieverProvider, pushAvailabilityDetectorProvider, eventReporterProvider, reportingFeatureProvider, 5), 4));
          this.passportInitReporterProvider = passportInitReporter;
          this.limitedPassportInitReportUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentFactory(setApplicationContextProvider, provideCoroutineDispatchersProvider, provideTimeProvider, passportInitReporter, 7), 4));
          // Delete-forever, warm-up web view and challenge reporters.
          this.accountDeleteForeverReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 11), 4));
          this.warmUpWebViewReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(eventReporterProvider, reportingFeatureProvider, 2), 4));
          this.challengeReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 18), 4));
          // Challenge helper from six providers. The bouncer challenge middleware and three
          // challenge session models take it.
          this.challengeHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(provideBaseUrlDispatcherProvider, getChallengeUseCaseProvider, getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, flagRepositoryProvider, challengeReporterProvider, 7), 4));
          // Delete account use case. The bouncer delete actors and the delete-forever and logout
          // session models share it.
          this.deleteAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideAccountsUpdaterProvider, provideEventReporterProvider, provideDatabaseHelperProvider, 12), 4));
          // Phonish disable request and the delete-forever phonish use case.
          this.requestFactoryProvider34 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider, commonBackendQueryProvider, 13);
          this.disablePhonishRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider34, 12), 4));
          this.deletePhonishForeverUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider, disablePhonishRequestProvider, 2), 4));
          // SMS code sending request and use case; the registration use case and both SMS use
          // cases take the use case.
          this.requestFactoryProvider35 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 2);
          this.smsCodeSendingRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider35, 26), 4));
          this.smsCodeSendingUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(provideCoroutineDispatchersProvider, smsCodeSendingRequestProvider, bindApplicationDetailsProvider, 7), 4));
          // Phone number validation request; the registration use case takes it.
          this.requestFactoryProvider36 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 6);
          this.validatePhoneNumberRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ProviderSwitchFactory(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider36, 0), 4));
          // Registration use case; the Domik phone number and call confirm view models read it.
          this.startRegistrationUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.DependencyProvider(loginControllerProvider, smsCodeSendingUseCaseProvider, provideCoroutineDispatchersProvider, suggestedLanguageUseCaseProvider, validatePhoneNumberRequestProvider, 18), 4));
          // Phonish registration: an unwrapped transformer and request factory, then the request
          // and the use case.
          this.responseTransformerProvider2 = new com.yandex.passport.internal.analytics.AnalyticsFactory(provideClockProvider, 18);
          this.requestFactoryProvider37 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider, commonBackendQueryProvider, 29);
          this.registerPhonishRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.DependencyProvider(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, responseTransformerProvider2, requestFactoryProvider37, 6), 4));
          this.registerPhonishUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider, registerPhonishRequestProvider, 6), 4));
          // Domik login helper from client chooser, properties, login controller and phonish use
          // case.
          this.domikLoginHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(provideBackendClientChooserProvider, setPropertiesProvider, loginControllerProvider, registerPhonishUseCaseProvider, 5), 4));
          // SMS code verification request; three Domik view models read it.
          this.requestFactoryProvider38 = new RequestFactory2(requestCreatorProvider, commonBackendQueryProvider, 3);
          this.smsCodeVerificationRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider38, 27), 4));
          // Country suggestion request and use case; both SMS use cases take the latter.
          this.requestFactoryProvider39 = new com.yandex.passport.internal.common.CommonDependencyFactory(requestCreatorProvider, commonBackendQueryProvider, 10);
          this.countrySuggestionRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentProvider(provideCoroutineDispatchersProvider, provideRetryingOkHttpUseCaseProvider, backendReporterProvider, requestFactoryProvider39, 9), 4));
          this.countrySuggestionUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.usecase.UseCaseFactory(provideCoroutineDispatchersProvider, countrySuggestionRequestProvider, 1), 4));
          // Two SMS use cases come from identical factories, but each DoubleCheck keeps its own
          // instance.
          this.requestSmsUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.DependencyProvider(smsCodeSendingUseCaseProvider, contextUtilsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, provideCoroutineDispatchersProvider, 15), 4));
          this.requestSmsUseCaseProvider2 = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.DependencyProvider(smsCodeSendingUseCaseProvider, contextUtilsProvider, suggestedLanguageUseCaseProvider, countrySuggestionUseCaseProvider, provideCoroutineDispatchersProvider, 15), 4));
          // Start-authorization use case; the relogin view model reads it.
          this.startAuthorizationUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.upgrader.UseCaseProviderFactory(loginControllerProvider, suggestedLanguageUseCaseProvider, provideCoroutineDispatchersProvider, 8), 4));
          // The clipboard manager and controller use serviceModuleParam.
          Provider clipboardManager = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModuleParam, setApplicationContextProvider, 2), 4));
          this.provideClipboardManagerProvider = clipboardManager;
          this.clipboardControllerImplProvider = new com.yandex.passport.common.coroutine.CoroutineFactory(clipboardManager, 1);
          this.provideClipboardControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.MiscModuleProvider(serviceModuleParam, clipboardControllerImplProvider, 1), 4));
          // Bind phone number reporter. The bouncer process-event actor, mansion middleware and
          // wish mapper take it.
          this.bindPhoneNumberReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new RequestFactory2(eventReporterProvider, reportingFeatureProvider, 17), 4));
          // Bouncer perform configuration over the primary binder; the bouncer model's session
          // factory takes it.
          this.slothBouncerPerformConfigurationProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(primarySlothPerformBinderProvider, 18), 4));
        }

        private ChallengeLogoutPerformer logoutPerformer() {
            // Combines the cached challenge and logout use cases; no exception converter is
            // passed.
            return new ChallengeLogoutPerformer((GetChallengeUseCase) getChallengeUseCaseProvider.get(),
                    (LogoutUseCase) logoutUseCaseProvider.get());
        }

        private MasterTokenTombstonePerformer isMasterTokenValidPerformer() {
            // Accounts retriever and the bound tombstone manager, in a new performer per call.
            return new MasterTokenTombstonePerformer((AccountProvider2) provideAccountsRetrieverProvider.get(),
                    (AppIdStorage) provideMasterTokenTombstoneManagerProvider.get());
        }

        // View model providers keyed by view model class.
        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            Map map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(2);
            map.put(AccountUpgraderViewModel.class, accountUpgraderViewModelProvider);
            map.put(AlmeVoViewModel.class, almeVoSlothViewModelProvider);
            return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        }

        private AccountUpgradeRefusePerformer onAccountUpgradeDeclinedPerformer() {
            // Goes through getAccountUpgradeRefuseUseCase(), which builds a new use case on each
            // call, so each performer has its own.
            return new AccountUpgradeRefusePerformer(getAccountUpgradeRefuseUseCase());
        }

        /**
         * A new exception converter is created for each performer instead of being shared.
         */
        private PersonProfileSyncPerformer performSyncPerformer() {
            // The same person profile helper as getPersonProfilePerformer().
            return new PersonProfileSyncPerformer((AuthorizationUrlProvider) personProfileHelperProvider.get(), new PassportExceptionConverter());
        }

        private QuarantineMasterTokenStorage quarantineMasterTokenStorage() {
            // Builds a new storage on each call from the context field and the rotation reporter.
            // This is separate from quarantineMasterTokenStorageProvider, which the rotation use
            // case takes, so the two paths hold different objects.
            return new QuarantineMasterTokenStorage(setApplicationContext,
                    (AccountEventReporter) masterTokenRotationReporterProvider.get());
        }

        private SetCurrentAccountPerformer setCurrentAccountPerformer() {
            // Challenge use case, current account manager and set-current use case; the latter two
            // are also read by the bouncer set-current middleware.
            return new SetCurrentAccountPerformer((GetChallengeUseCase) getChallengeUseCaseProvider.get(),
                    (CurrentAccountProvider) currentAccountManagerProvider.get(),
                    (SetCurrentAccountUseCase) setCurrentAccountUseCaseProvider.get());
        }

        private AccountRemovalPerformer removeAccountPerformer() {
            // New performer around the cached remover.
            return new AccountRemovalPerformer((AccountRemover) accountsRemoverProvider.get());
        }

        /**
         * A new exception converter is made per performer, like the other performers here.
         */
        private DeviceAuthorizationPerformer2 sendAuthToTrackPerformer() {
            // Shares the cached device authorization helper with getDeviceCodePerformer().
            return new DeviceAuthorizationPerformer2((DeviceAuthorizationHelper) deviceAuthorizationHelperProvider.get(),
                    new PassportExceptionConverter());
        }

        private PollingSettings pollingStorage() {
            // A new PollingSettings on each call, from the context field, dispatchers, flags and
            // clock; only trackFromMagicPerformer() calls it.
            return new PollingSettings(setApplicationContext,
                    (CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (FlagRepository) flagRepositoryProvider.get(),
                    (Clock2) provideClockProvider.get());
        }

        private DiaryUploadPerformer uploadDiaryPerformer() {
            // New performer around the cached diary upload use case.
            return new DiaryUploadPerformer((DiaryUploader) diaryUploadUseCaseProvider.get());
        }

        private UpdateAvatarPerformer updateAvatarPerformer() {
            // New performer around the cached avatar use case.
            return new UpdateAvatarPerformer((ProfileUseCase) updateAvatarUseCaseProvider.get(), new PassportExceptionConverter());
        }

        private GetTrackFromMagicPerformer trackFromMagicPerformer() {
            // Combines the cached magic-link request, a new converter, a new PollingSettings from
            // pollingStorage() and the link auth reporter.
            return new GetTrackFromMagicPerformer((ResultBackendRequest) getTrackFromMagicRequestProvider.get(), new PassportExceptionConverter(), pollingStorage(),
                    (FeatureFlagReporter) linkAuthReporterProvider.get());
        }

        private GetCookieByTokenPerformer updateAuthCookiePerformer() {
            // Pulls accounts, the cookie request factory and the cookie DAO wrapper from shared
            // providers. A new exception converter is made per performer.
            return new GetCookieByTokenPerformer((AccountProvider2) provideAccountsRetrieverProvider.get(), (FactoryBackendRequest3) getCookieByTokenRequestProvider.get(),
                    (AuthCookieDao) provideAuthCookieDaoWrapperProvider.get(),
                    new PassportExceptionConverter());
        }

        @Override
        public AuthSdkSlothComponent createAuthSdkSlothComponent(final AuthSdkSlothDependencies authSdkSlothDependencies) {
            // getClass() throws NullPointerException on a null argument, so a missing dependency
            // object fails here before any child is built.
            authSdkSlothDependencies.getClass();
            // The child keeps this component and reads its provider fields directly, so its
            // process-wide objects are the same cached ones this component hands out.
            return new AuthSdkSlothComponentImpl(passportProcessGlobalComponentImpl, authSdkSlothDependencies);
        }

        @Override
        public AlmeVoComponent createAlmeVoSlothComponent(final AlmeVoDependencyHolder almeVoDependencyHolder) {
            // Same null check; the AlmeVo child is built from the holder and this component.
            almeVoDependencyHolder.getClass();
            return new AlmeVoSlothComponentImpl(passportProcessGlobalComponentImpl, almeVoDependencyHolder);
        }

        @Override
        public com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponentBuilder createDeleteForever() {
            // Returns a new builder on each call. Nothing is checked until that builder's build().
            return new DeleteForeverComponentBuilder(passportProcessGlobalComponentImpl);
        }

        @Override
        public DeleteForeverComponent createDeleteForeverActivityComponent(final com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity deleteForeverActivityModule) {
            deleteForeverActivityModule.getClass();
            // Activity-level delete-forever graph; a new one is built on each call.
            return new DeleteForeverActivityComponentImpl(passportProcessGlobalComponentImpl, deleteForeverActivityModule);
        }

        @Override
        public DomikComponent createDomikComponent(final DomikModuleParams domikDependencies) {
            domikDependencies.getClass();
            // Each call builds a new Domik child with its own cached router and view model
            // holders.
            return new DomikComponentImpl(passportProcessGlobalComponentImpl, domikDependencies);
        }

        @Override
        public BouncerComponent createLoginActivityComponent(final BouncerDependencies bouncerDependencies) {
            bouncerDependencies.getClass();
            // Activity-level bouncer graph; the model graph comes from createLoginModelComponent
            // separately.
            return new BouncerActivityComponentImpl(passportProcessGlobalComponentImpl, bouncerDependencies);
        }

        @Override
        public LoginModelComponent createLoginModelComponent(final BouncerTimeTrackerHolder bouncerTimeTrackerHolder) {
            bouncerTimeTrackerHolder.getClass();
            // Model graph for the bouncer, built on the time tracker holder.
            return new BouncerModelComponentImpl(passportProcessGlobalComponentImpl, bouncerTimeTrackerHolder);
        }

        @Override
        public LogoutComponentBuilderExt createLogoutActivityComponent(final com.yandex.passport.internal.ui.challenge.logout.LogoutActivity logoutActivityModule) {
            logoutActivityModule.getClass();
            // Activity-level logout graph, checked for null first.
            return new LogoutActivityComponentImpl(passportProcessGlobalComponentImpl, logoutActivityModule);
        }

        @Override
        public com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilder createLogoutComponent() {
            // New logout session builder; uid, view model and behaviour are required at its
            // build().
            return new LogoutComponentBuilder(passportProcessGlobalComponentImpl);
        }

        @Override
        public com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponentBuilder createSetCurrentAccountComponent() {
            // New set-current session builder; uid and view model are required at its build().
            return new SetCurrentAccountComponentBuilder(passportProcessGlobalComponentImpl);
        }

        @Override
        public com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponent createSetCurrentAccountActivityComponent(final com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentActivity setCurrentAccountActivityModule) {
            setCurrentAccountActivityModule.getClass();
            // Activity-level change-current graph, checked for null first.
            return new SetCurrentAccountActivityComponentImpl(passportProcessGlobalComponentImpl, setCurrentAccountActivityModule);
        }

        @Override
        public SlothUiContract createStandaloneSlothComponent(final StandaloneSlothDependencies standaloneSlothDependencies) {
            standaloneSlothDependencies.getClass();
            // Standalone sloth child built from its dependencies and this component.
            return new StandaloneSlothComponentImpl(passportProcessGlobalComponentImpl, standaloneSlothDependencies);
        }

        @Override
        public UserMenuComponent createUserMenuActivityComponent(final UserMenuDependencies userMenuDependencies) {
            userMenuDependencies.getClass();
            // User menu child built from its dependencies and this component.
            return new UserMenuActivityComponentImpl(passportProcessGlobalComponentImpl, userMenuDependencies);
        }

        @Override
        public UrlAccessReporter getAccountDeleteForeverReporter() {
            // Accessors like this one cast the raw Provider result. A binding that yields another
            // type fails with ClassCastException at the call, not at wiring time.
            return (UrlAccessReporter) accountDeleteForeverReporterProvider.get();
        }

        @Override
        public AccountFilter getAccountSynchronizer() {
            return (AccountFilter) accountSynchronizerProvider.get();
        }

        @Override
        public UidAnalyticsReporter getAccountTracker() {
            return (UidAnalyticsReporter) accountTrackerProvider.get();
        }

        @Override
        public PostponeAccountUpgradeUseCase getAccountUpgradeRefuseUseCase() {
            // Builds a new use case on each call from cached dispatchers, retriever, stash updater
            // and upgrade reporter. onAccountUpgradeDeclinedPerformer() calls this too.
            return new PostponeAccountUpgradeUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (AccountProvider2) provideAccountsRetrieverProvider.get(),
                    (UpgradeStatusWriter) upgradeStatusStashUpdaterProvider.get(),
                    (ReporterFeatureGate) accountUpgradeReporterProvider.get());
        }

        @Override
        public MarkUpgradeNotNeededUseCase getAccountUpgradeSuccessUseCase() {
            // New use case per call over the same cached stash updater and retriever that the
            // refuse use case uses.
            return new MarkUpgradeNotNeededUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (UpgradeStatusWriter) upgradeStatusStashUpdaterProvider.get(),
                    (AccountProvider2) provideAccountsRetrieverProvider.get());
        }

        @Override
        public AccountsBackuper getAccountsBackuper() {
            return (AccountsBackuper) accountsBackuperProvider.get();
        }

        @Override
        public AccountAnnouncingManager getAccountsChangesAnnouncer() {
            // Goes through the placeholder provider; after construction it forwards to the real
            // announcer.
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
            // Also the placeholder provider; after initialize2 it forwards to the cached real
            // updater.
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
            // The Android account manager helper binding is exposed through the AccountsRepository reader over it.
            return new AccountsRepository((com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper) provideAndroidAccountManagerHelperProvider.get());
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
            return (AuthStatusReporter) appBindReporterProvider.get();
        }

        @Override
        public Context getApplicationContext() {
            // Returns the plain field, the same object the context instance provider yields.
            return setApplicationContext;
        }

        @Override
        public ApplicationDetailsProvider getApplicationDetailsProvider() {
            return (ApplicationDetailsProvider) bindApplicationDetailsProvider.get();
        }

        @Override
        public GetMasterTokenByCodeUseCase getAuthByCodeUseCase() {
            return (GetMasterTokenByCodeUseCase) authorizeByCodeUseCaseProvider.get();
        }

        @Override
        public AuthByCookieUseCase getAuthByCookieUseCase() {
            return (AuthByCookieUseCase) authByCookieUseCaseProvider.get();
        }

        @Override
        public TrackIdReporter getAuthByTrackReporter() {
            return (TrackIdReporter) authByTrackReporterProvider.get();
        }

        @Override
        public AuthInWebViewViewModel getAuthInWebViewViewModel() {
            // A new view model on each call, over the shared cookie auth use case and
            // provideEventReporterProvider.
            return new AuthInWebViewViewModel((AuthByCookieUseCase) authByCookieUseCaseProvider.get(),
                    (EventReporter) provideEventReporterProvider.get());
        }

        @Override
        public AuthCore getAuthenticator() {
            return (AuthCore) authenticatorProvider.get();
        }

        @Override
        public AuthorizeByForwardTrackUseCase getAuthorizeByForwardTrackUseCase() {
            // A new use case on each call, with a fresh fetch-and-save chain but cached
            // dispatchers, location check, forward request and token reporter.
            return new AuthorizeByForwardTrackUseCase((CoroutineDispatchers) provideCoroutineDispatchersProvider.get(),
                    (CheckLocationIdUseCase) checkLocationIdUseCaseProvider.get(), fetchAndSaveMasterAccountUseCase(),
                    (ForwardRequest) getMasterTokenForwardByTrackRequestProvider.get(),
                    (AuthEventReporter) tokenActionReporterProvider.get());
        }

        @Override
        public FetchMasterAccountUseCase getAuthorizeByMailOAuthTaskIdUseCase() {
            return (FetchMasterAccountUseCase) authorizeByMailOAuthTaskIdUseCaseProvider.get();
        }

        @Override
        public AutoLoginController getAutoLoginUseCase() {
            return (AutoLoginController) autoLoginUseCaseProvider.get();
        }

        @Override
        public NetworkCallFactory getBackendParser() {
            return (NetworkCallFactory) provideBackendParserProvider.get();
        }

        @Override
        public BackendReporter getBackendReporter() {
            return (BackendReporter) provideBackendReporterProvider.get();
        }

        @Override
        public AccountsFeatureReporter getBouncerReporter() {
            return (AccountsFeatureReporter) bouncerReporterProvider.get();
        }

        @Override
        public ClientChooser getClientChooser() {
            return (ClientChooser) provideBackendClientChooserProvider.get();
        }

        @Override
        public Clock2 getClock() {
            return (Clock2) provideClockProvider.get();
        }

        @Override
        public CommonReportParams getCommonParamsProvider() {
            return (CommonReportParams) commonParamsProvider.get();
        }

        @Override
        public UiLanguageProvider getContextUtils() {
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
            return (CredentialManagerDelegate) provideSmartLockInterfaceProvider.get();
        }

        @Override
        public CurrentAccountAnalyticsHelper getCurrentAccountAnalyticsHelper() {
            return (CurrentAccountAnalyticsHelper) currentAccountAnalyticsHelperProvider.get();
        }

        @Override
        public CurrentAccountProvider getCurrentAccountManager() {
            return (CurrentAccountProvider) currentAccountManagerProvider.get();
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            return (OkHttpClient) provideOkHttpClientProvider.get();
        }

        @Override
        public DatabaseHelper getDatabaseHelper() {
            return (DatabaseHelper) provideDatabaseHelperProvider.get();
        }

        @Override
        public DiaryUploader getDiaryUploadUseCase() {
            return (DiaryUploader) diaryUploadUseCaseProvider.get();
        }

        @Override
        public PushReporter getPushReporter() {
            return (PushReporter) pushReporterProvider.get();
        }

        @Override
        public WebAmAnalytics getStatefulReporter() {
            return (WebAmAnalytics) domikStatefulReporterProvider.get();
        }

        @Override
        public EventReporter getEventReporter() {
            // Returns provideEventReporterProvider, not eventReporterProvider; the two are
            // separate bindings.
            return (EventReporter) provideEventReporterProvider.get();
        }

        @Override
        public PassportProperties2 getProperties() {
            // Plain field, not the provider; both hold the builder's properties.
            return setProperties;
        }

        @Override
        public MasterTokenEncrypter getMasterTokenEncrypter() {
            return (MasterTokenEncrypter) masterTokenEncrypterProvider.get();
        }

        @Override
        public BaseUrlDispatcher getUrlDispatcher() {
            return (BaseUrlDispatcher) provideBaseUrlDispatcherProvider.get();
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
            // A new use case on each call, with a new quarantine storage from
            // quarantineMasterTokenStorage() and the cached revoke use case and rotation reporter.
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
            // Returns the cached config use case built in initialize2.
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
            // A new WebCaseFactory on each call, around the cached client chooser.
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
            // Each call builds one new PerformerContainer and every performer passed to it, so
            // nothing is reused between calls except the cached objects those performers read. The
            // argument order must match the PerformerContainer constructor.
            return new PerformerContainer((InternalProviderHelper) internalProviderHelperProvider.get(), (DiaryRecorder) diaryRecorderProvider.get(), getAccountUpgradeStatusPerformer(), getCodeByUidPerformer(), onAccountUpgradeDeclinedPerformer(), logoutPerformer(), performSyncPerformer(), corruptMasterTokenPerformer(), dropTokenPerformer(), removeAccountPerformer(), getPersonProfilePerformer(), setCurrentAccountPerformer(), getUidByNormalizedLoginPerformer(), authorizeByRawJsonPerformer(), authorizeByUserCredentialsPerformer(), sendAuthToTrackPerformer(), getCodeByCookiePerformer(), authorizeByForwardTrackPerformer(), getDeviceCodePerformer(), authorizeByDeviceCodePerformer(), authorizeByCookiePerformer(), authorizeByCodePerformer(), updateAvatarPerformer(), uploadDiaryPerformer(), getAccountsListPerformer(), getAccountByUidPerformer(), getAccountByNamePerformer(), getCurrentAccountPerformer(), getAccountByMachineReadableLoginPerformer(), isMasterTokenValidPerformer(), acceptDeviceAuthorizationPerformer(), getTokenPerformer(), addAccountPerformer(), getChildCodeByUidParentPerformer(), autoLoginPerformer(), getLinkageStatePerformer(), getTrackPayloadPerformer(), getQrLinkPerformer(), authByQrLinkPerformer(), trackFromMagicPerformer(), updateAuthCookiePerformer(), getAuthCookiePerformer(), getFlagCredentialManagerForAutoLoginPerformer(), getLocationIdPerformer());
        }

        @Override
        public PushPayloadFactory getPushPayloadFactory() {
            // A new PushPayloadFactory on each call, with no dependencies.
            return new PushPayloadFactory();
        }

        @Override
        public ViewModelFactory getViewModelsFactory() {
            // Each call wraps a fresh two-entry view model map in a new ViewModelFactory.
            return new ViewModelFactory((Map) mapOfClassOfAndProviderOfViewModel());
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
        public AppIdStorage getMasterTokenTombstoneManager() {
            return (AppIdStorage) provideMasterTokenTombstoneManagerProvider.get();
        }

        @Override
        public SocialBrowserReporter getSocialBrowserReporter() {
            return (SocialBrowserReporter) socialBrowserReporterProvider.get();
        }

        @Override
        public DiaryRecorder getDiaryRecorder() {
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

  // The trailing int passed to each shared factory class selects which binding it provides.
    public static final class UserMenuActivityComponentImpl implements com.yandex.passport.internal.ui.sloth.menu.UserMenuComponent {
        /**
         * Sloth UI settings built from the progress properties and the process-wide properties.
         */
        private Provider baseSlothUiSettingsProvider;
        /**
         * Selector 0 of UserMenuProvider over the dependencies, cached; most other providers here
         * are built on it.
         */
        private Provider getActivityProvider;
        private Provider getProgressPropertiesProvider;
        /**
         * Selector 2 of UserMenuProvider, cached; getParams() returns it.
         */
        private Provider getSlothParamsProvider;
        private Provider getStringRepositoryProvider;
        /**
         * Unwrapped debug delegate over the parent's debug info util.
         */
        private Provider slothDebugInformationDelegateImplProvider;
        private Provider slothNetworkStatusProvider;
        private Provider slothStringRepositoryImplProvider;
        private Provider userMenuActivityUiProvider;
        /**
         * Orientation locker from UserMenuConstants.providerHolder, not derived from the activity
         * as in the other sloth components.
         */
        private Provider userMenuOrientationLockerImplProvider;
        /**
         * Unwrapped UI dependencies, PrimaryServiceFactory selector 4, where the other sloth
         * components use selector 3.
         */
        private Provider userMenuSlothDependenciesFactoryProvider;
        private Provider userMenuSlothSlabProvider;
        private Provider userMenuUiControllerProvider;
        private Provider userMenuWishConsumerProvider;
        private final UserMenuActivityComponentImpl userMenuActivityComponentImpl = this;
        /**
         * Parent component whose provider fields this child reads.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private UserMenuActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies mode) {
            // The parent must be stored before initialize(), which reads parent fields such as
            // provideDebugInfoUtilProvider.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(mode);
        }

        /**
         * Wires the user menu bindings in dependency order; fields read later in this method are
         * always assigned earlier in it.
         */
        private void initialize(com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies mode) {
            this.getActivityProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.sloth.menu.UserMenuProvider(mode, 0), 4));
            // String repository, ProviderHolder(8), left unwrapped.
            this.slothStringRepositoryImplProvider = new com.yandex.passport.common.coroutine.ProviderHolder(8);
            this.userMenuOrientationLockerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.sloth.menu.UserMenuConstants.providerHolder, 4));
            this.slothDebugInformationDelegateImplProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 27);
            // Network status from the activity and the parent's scopes, unwrapped.
            this.slothNetworkStatusProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 16);
            // The UI dependencies take activity, strings, scopes, orientation locker, debug
            // delegate, network status and the parent's app details implementation.
            this.userMenuSlothDependenciesFactoryProvider = new com.yandex.passport.internal.core.accounts.PrimaryServiceFactory(this.getActivityProvider, this.slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.userMenuOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider, passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider, 4);
            this.getProgressPropertiesProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.sloth.menu.UserMenuProvider(mode, 1), 4));
            this.baseSlothUiSettingsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getProgressPropertiesProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 23), 4));
            // Wish consumer from SlothDependencyFactory selector 1 over the activity; the
            // standalone-style components use selector 0.
            this.userMenuWishConsumerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(this.getActivityProvider, 1), 4));
            // Slab from UI dependencies, settings and wish consumer.
            this.userMenuSlothSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.ConfigComponentFactory(this.userMenuSlothDependenciesFactoryProvider, this.baseSlothUiSettingsProvider, this.userMenuWishConsumerProvider, 7), 4));
            // String repository binding built from the dependencies object and the implementation
            // above, cached.
            this.getStringRepositoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.di.module.ServiceFactory(mode, this.slothStringRepositoryImplProvider, 8), 4));
            // The activity UI takes the slab, activity and strings; the UI controller on the next
            // line is built from that UI and the strings.
            this.userMenuActivityUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.config.ConfigComponentFactory(this.userMenuSlothSlabProvider, this.getActivityProvider, this.getStringRepositoryProvider, 6), 4));
            this.userMenuUiControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.PassportFactory(this.userMenuActivityUiProvider, this.getStringRepositoryProvider, 9), 4));
            this.getSlothParamsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.sloth.menu.UserMenuProvider(mode, 2), 4));
        }

        @Override
        public com.yandex.passport.sloth.data.SlothParams getParams() {
            // Returns the cached selector-2 params.
            return (com.yandex.passport.sloth.data.SlothParams) getSlothParamsProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.sloth.menu.MenuViewBinder getUiController() {
            // Returns the cached UI controller built from the activity UI.
            return (com.yandex.passport.internal.ui.sloth.menu.MenuViewBinder) userMenuUiControllerProvider.get();
        }
  }

  /**
   * Activity-level graph for the change-current challenge screen: web view UI, controller and
   * slab, a challenge UI and a loading view, all built from the one activity passed in.
   */
  public static final class SetCurrentAccountActivityComponentImpl
            implements com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentComponent {
        private Provider activityOrientationControllerProvider;
        private Provider challengeUiProvider;
        private Provider getActivityProvider;
        private Provider getProgressPropertiesProvider;
        private Provider loadingUiProvider;
        private Provider webUrlCheckerProvider;
        private Provider webViewControllerProvider;
        private Provider webViewSlabProvider;
        private Provider webViewUiProvider;
        private final SetCurrentAccountActivityComponentImpl setCurrentAccountActivityComponentImpl = this;
        /**
         * Parent component read for the EULA support and event reporter.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private SetCurrentAccountActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentActivity activity) {
            // The parent is stored first because initialize() reads its fields.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(activity);
        }

        /**
         * Same shape as the logout and delete-forever activity components. Here the progress
         * properties come from ExperimentFactory selector 5; logout uses selector 6, and
         * delete-forever uses DeleteForeverProvider.
         */
        private void initialize(com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentActivity activity) {
            // The activity passed in, cached, is read by every UI provider here.
            this.getActivityProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(1, activity), 4));
            this.getProgressPropertiesProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(5, activity), 4));
            // Web view UI from activity and progress properties; the controller and slab build on
            // it.
            this.webViewUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getActivityProvider, this.getProgressPropertiesProvider, 26), 4));
            this.webViewControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(this.webViewUiProvider, 15), 4));
            // Unwrapped URL checker over the parent's EULA support.
            this.webUrlCheckerProvider = new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
            // Orientation controller from the activity; the web view slab takes it.
            this.activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(this.getActivityProvider, 5), 4));
            // Web view slab from UI, activity, controller, parent event reporter, URL checker and
            // orientation controller.
            this.webViewSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.core.accounts.SecondaryServiceFactory(this.webViewUiProvider, this.getActivityProvider, this.webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, this.webUrlCheckerProvider, this.activityOrientationControllerProvider, 8), 4));
            // Challenge UI (selector 23) and loading UI (selector 25) come from the same activity.
            this.challengeUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(this.getActivityProvider, 23), 4));
            this.loadingUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getActivityProvider, this.getProgressPropertiesProvider, 25), 4));
        }

        @Override
        public com.yandex.passport.internal.ui.common.RoundaboutProgressLayout getLoader() {
            // Cached loading view.
            return (com.yandex.passport.internal.ui.common.RoundaboutProgressLayout) loadingUiProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.challenge.ChallengeUi getUi() {
            // Cached challenge UI.
            return (com.yandex.passport.internal.ui.challenge.ChallengeUi) challengeUiProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.common.web.WebViewController getWebSlab() {
            // Cached web view slab.
            return (com.yandex.passport.internal.ui.common.web.WebViewController) webViewSlabProvider.get();
        }
  }

  // Activity-scoped component for the delete-forever challenge screen.
  public static final class DeleteForeverActivityComponentImpl implements DeleteForeverComponent {
    /**
     * Parent component read for EULA support, event reporter, debug info, scopes, app details and
     * properties.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final DeleteForeverActivityComponentImpl deleteForeverActivityComponentImpl = this;

    /**
     * Cached activity; it must be assigned first, since most providers here take it.
     */
    private Provider getActivityProvider;

    private Provider getProgressPropertiesProvider;

    private Provider webViewUiProvider;

    private Provider webViewControllerProvider;

    private Provider webUrlCheckerProvider;

    private Provider activityOrientationControllerProvider;

    private Provider webViewSlabProvider;

    private Provider challengeUiProvider;

    private Provider loadingUiProvider;

    /**
     * Unwrapped ProviderHolder(8) string repository.
     */
    private Provider slothStringRepositoryImplProvider;

    /**
     * Orientation locker built from the orientation controller rather than directly from the
     * activity.
     */
    private Provider slothOrientationLockerImplProvider;

    private Provider slothDebugInformationDelegateImplProvider;

    private Provider slothNetworkStatusProvider;

    /**
     * Unwrapped UI dependencies, PrimaryServiceFactory selector 3.
     */
    private Provider slothUiDependenciesFactoryProvider;

    private Provider baseSlothUiSettingsProvider;

    private Provider standaloneWishConsumerProvider;

    private Provider getPropertiesProvider;

    private Provider provideSlothWebViewSettingsProvider;

    /**
     * Sloth slab from UI dependencies, settings, wish consumer and web view settings.
     */
    private Provider deleteForeverSlothSlabProvider;

    private Provider deleteForeverSlothUiProvider;

    private Provider getSlothParamsProvider;

    private DeleteForeverActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity deleteForeverActivity) {
      // The parent is stored first because initialize() reads its fields.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(deleteForeverActivity);
    }

    private void initialize(final com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity deleteForeverActivity) {
      // Most entries are wrapped in DoubleCheck.provider, and the other providers read this field
      // rather than a fresh factory, so they share one activity provider.
      this.getActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(new ExperimentFactory(1, deleteForeverActivity), 4));
      // Progress properties from DeleteForeverProvider selector 0; the web view UI and loading UI
      // take them.
      this.getProgressPropertiesProvider = DoubleCheck.provider(new SlothDependencyFactory(new DeleteForeverProvider(deleteForeverActivity, 0), 4));
      // Web view UI from activity and progress properties.
      this.webViewUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 26), 4));
      // Web view controller built on that UI.
      this.webViewControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(new CoroutineFactory(webViewUiProvider, 15), 4));
      // Not wrapped in DoubleCheck.provider, unlike its neighbours, so the wrapping stays off this
      // entry; the shared slothEulaSupportProvider comes from the process-wide component.
      this.webUrlCheckerProvider = new IndexedProviderFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
      // The orientation controller must precede the web view slab and the orientation locker,
      // which take it.
      this.activityOrientationControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 5), 4));
      // Web view slab, wired as in the other challenge activities.
      this.webViewSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(new SecondaryServiceFactory(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider, 8), 4));
      // Challenge UI from the activity.
      this.challengeUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 23), 4));
      // Loading UI from activity and progress properties.
      this.loadingUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 25), 4));
      // Unwrapped string repository.
      this.slothStringRepositoryImplProvider = new ProviderHolder(8);
      // The orientation locker wraps the orientation controller, so both depend on one cached
      // controller.
      this.slothOrientationLockerImplProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(activityOrientationControllerProvider, 28), 4));
      // Unwrapped debug delegate over the parent's debug info util.
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 27);
      // Network status from activity and parent scopes, unwrapped.
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 16);
      // Unwrapped UI dependencies from seven providers.
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider, 3);
      // Sloth settings from progress properties and the parent's properties.
      this.baseSlothUiSettingsProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReporterFactory(getProgressPropertiesProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 23), 4));
      // Wish consumer, SlothDependencyFactory selector 0 over the activity.
      this.standaloneWishConsumerProvider = DoubleCheck.provider(new SlothDependencyFactory(new SlothDependencyFactory(getActivityProvider, 0), 4));
      // Properties from DeleteForeverProvider selector 1; the web view settings take them.
      this.getPropertiesProvider = DoubleCheck.provider(new SlothDependencyFactory(new DeleteForeverProvider(deleteForeverActivity, 1), 4));
      // Web view settings from the activity and those properties.
      this.provideSlothWebViewSettingsProvider = DoubleCheck.provider(new SlothDependencyFactory(new ServiceFactory(deleteForeverActivity, getPropertiesProvider, 7), 4));
      // The slab takes UI dependencies, settings, wish consumer and web view settings.
      this.deleteForeverSlothSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(new ComponentFactory(slothUiDependenciesFactoryProvider, baseSlothUiSettingsProvider, standaloneWishConsumerProvider, provideSlothWebViewSettingsProvider, 5), 4));
      // The sloth UI is built on the slab; getDeleteForeverSlothUi() returns it.
      this.deleteForeverSlothUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new CoroutineFactory(deleteForeverSlothSlabProvider, 14), 4));
      // Sloth params from DeleteForeverProvider selector 2.
      this.getSlothParamsProvider = DoubleCheck.provider(new SlothDependencyFactory(new DeleteForeverProvider(deleteForeverActivity, 2), 4));
    }

    @Override
    public DeleteSlothSlab getDeleteForeverSlothUi() {
      // Cached sloth UI.
      return (DeleteSlothSlab) deleteForeverSlothUiProvider.get();
    }

    @Override
    public ChallengeUi getUi() {
      // Cached challenge UI.
      return (ChallengeUi) challengeUiProvider.get();
    }

    @Override
    public RoundaboutProgressLayout getLoader() {
      // Cached loading view.
      return (RoundaboutProgressLayout) loadingUiProvider.get();
    }

    @Override
    public WebViewController getWebSlab() {
      // Cached web view slab.
      return (WebViewController) webViewSlabProvider.get();
    }

    @Override
    public SlothParams getSlothParams() {
      // Cached selector-2 params.
      return (SlothParams) getSlothParamsProvider.get();
    }
  }

  // Activity-scoped component for the logout challenge screen.
  public static final class LogoutActivityComponentImpl implements LogoutComponentBuilderExt {
    /**
     * Parent component read for EULA support and event reporter.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final LogoutActivityComponentImpl logoutActivityComponentImpl = this;

    private Provider getActivityProvider;

    private Provider getProgressPropertiesProvider;

    private Provider webViewUiProvider;

    private Provider webViewControllerProvider;

    private Provider webUrlCheckerProvider;

    private Provider activityOrientationControllerProvider;

    private Provider webViewSlabProvider;

    private Provider challengeUiProvider;

    private Provider loadingUiProvider;

    private LogoutActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        LogoutActivity logoutActivity) {
      // The parent is stored first because initialize() reads its fields.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(logoutActivity);
    }

    /**
     * Mirrors the change-current activity graph, with progress properties from ExperimentFactory
     * selector 6.
     */
    private void initialize(final LogoutActivity logoutActivity) {
      // Cached activity; every provider here is built from it, directly or through another
      // provider.
      this.getActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(new ExperimentFactory(1, logoutActivity), 4));
      this.getProgressPropertiesProvider = DoubleCheck.provider(new SlothDependencyFactory(new ExperimentFactory(6, logoutActivity), 4));
      // Web view UI from activity and progress properties.
      this.webViewUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 26), 4));
      this.webViewControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(new CoroutineFactory(webViewUiProvider, 15), 4));
      // Unwrapped URL checker over the parent's EULA support.
      this.webUrlCheckerProvider = new IndexedProviderFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
      this.activityOrientationControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 5), 4));
      // Web view slab, wired as in the other challenge activities.
      this.webViewSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(new SecondaryServiceFactory(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider, 8), 4));
      this.challengeUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 23), 4));
      // Loading UI from activity and progress properties.
      this.loadingUiProvider = DoubleCheck.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 25), 4));
    }

    @Override
    public ChallengeUi getUi() {
      // Cached challenge UI.
      return (ChallengeUi) challengeUiProvider.get();
    }

    @Override
    public RoundaboutProgressLayout getLoader() {
      // Cached loading view.
      return (RoundaboutProgressLayout) loadingUiProvider.get();
    }

    @Override
    public WebViewController getWebSlab() {
      // Cached web view slab.
      return (WebViewController) webViewSlabProvider.get();
    }
  }

  /**
   * Graph for the AlmeVo sloth screen: activity, orientation, strings, debug and network helpers
   * feed UI dependencies, which combine with a wish consumer and UI settings into a slab and then
   * the UI.
   */
  public static final class AlmeVoSlothComponentImpl implements AlmeVoComponent {
    /**
     * Parent component read for debug info, scopes and app details.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final AlmeVoSlothComponentImpl almeVoSlothComponentImpl = this;

    private Provider getActivityProvider;

    private Provider slothStringRepositoryImplProvider;

    private Provider activityOrientationControllerProvider;

    private Provider slothOrientationLockerImplProvider;

    private Provider slothDebugInformationDelegateImplProvider;

    private Provider slothNetworkStatusProvider;

    private Provider slothUiDependenciesFactoryProvider;

    private Provider standaloneWishConsumerProvider;

    private Provider getParametersProvider;

    private Provider provideSlothUiSettingsProvider;

    private Provider almeVoSlothSlabProvider;

    private Provider almeVoSlothUiProvider;

    private AlmeVoSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        AlmeVoDependencyHolder almeVoDependencyHolderArg) {
      // The parent is stored first because initialize() reads its fields.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(almeVoDependencyHolderArg);
    }

    private void initialize(final AlmeVoDependencyHolder almeVoDependencyHolderArg) {
      // AlmeVoProvider selector 0 gives the activity; selector 1 later gives the parameters.
      AlmeVoProvider activityFactory = new AlmeVoProvider(almeVoDependencyHolderArg, 0);
      // The assignment expression stores the cached provider in the field and in the local in one
      // step.
      Provider activityProvider = (Provider) (this.getActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(activityFactory, 4)));
      // Unlike most providers here, this one and the debug information delegate are not passed
      // through DoubleCheck.provider.
      this.slothStringRepositoryImplProvider = new ProviderHolder(8);
      IndexedProviderFactory orientationControllerFactory = new IndexedProviderFactory(activityProvider, 5);
      // The orientation controller is stored in the field and the local together; the locker on
      // the next lines wraps it.
      Provider orientationControllerProvider = (Provider) (activityOrientationControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(orientationControllerFactory, 4)));
      IndexedProviderFactory orientationLockerFactory = new IndexedProviderFactory(orientationControllerProvider, 28);
      this.slothOrientationLockerImplProvider = DoubleCheck.provider(new SlothDependencyFactory(orientationLockerFactory, 4));
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      // Unwrapped debug delegate over the parent's debug info util.
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(debugInfoUtilProvider, 27);
      // The locals from here on shadow fields of the same names but hold the same references, each
      // read after its field was assigned.
      Provider getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      // Network status from activity and parent scopes, unwrapped.
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, coroutineScopesProvider, 16);
      Provider getActivityProvider1 = this.getActivityProvider;
      Provider slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      Provider coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      Provider slothOrientationLockerImplProvider = this.slothOrientationLockerImplProvider;
      Provider slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      Provider slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      Provider applicationDetailsProvider = passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider;
      // Unwrapped UI dependencies, PrimaryServiceFactory selector 3, as in the other
      // standalone-style sloth components.
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider1, slothStringRepositoryImplProvider, coroutineScopesProvider1, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, applicationDetailsProvider, 3);
      Provider getActivityProvider2 = this.getActivityProvider;
      // Wish consumer from SlothDependencyFactory selector 0 over the activity.
      SlothDependencyFactory wishConsumerFactory = new SlothDependencyFactory(getActivityProvider2, 0);
      this.standaloneWishConsumerProvider = DoubleCheck.provider(new SlothDependencyFactory(wishConsumerFactory, 4));
      AlmeVoProvider parametersFactory = new AlmeVoProvider(almeVoDependencyHolderArg, 1);
      // Parameters from AlmeVoProvider selector 1; the UI settings take them, and getParams()
      // returns them.
      Provider parametersProvider = (Provider) (getParametersProvider = DoubleCheck.provider(new SlothDependencyFactory(parametersFactory, 4)));
      // UI settings from the holder and the parameters, then cached.
      ServiceFactory uiSettingsFactory = new ServiceFactory(almeVoDependencyHolderArg, parametersProvider, 9);
      Provider uiSettingsProvider = DoubleCheck.provider(new SlothDependencyFactory(uiSettingsFactory, 4));
      provideSlothUiSettingsProvider = uiSettingsProvider;
      Provider slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      Provider standaloneWishConsumerProvider = this.standaloneWishConsumerProvider;
      // The slab is ConfigComponentFactory selector 8 over UI dependencies, wish consumer and
      // settings. The AuthSdk and standalone components build theirs with ContextUtilsFactory
      // instead.
      ConfigComponentFactory slabFactory = new ConfigComponentFactory(slothUiDependenciesFactoryProvider, standaloneWishConsumerProvider, uiSettingsProvider, 8);
      Provider slabProvider = DoubleCheck.provider(new SlothDependencyFactory(slabFactory, 4));
      almeVoSlothSlabProvider = slabProvider;
      Provider getActivityProvider3 = this.getActivityProvider;
      // The UI combines the activity and the slab.
      ContextUtilsFactory uiFactory = new ContextUtilsFactory(getActivityProvider3, slabProvider, 10);
      almeVoSlothUiProvider = DoubleCheck.provider(new SlothDependencyFactory(uiFactory, 4));
    }

    @Override
    public SlothParams getParams() {
      // The cast relies on selector 1 of AlmeVoProvider producing SlothParams. A mismatch there
      // shows up as a ClassCastException at this point, not at wiring time.
      return (SlothParams) getParametersProvider.get();
    }

    @Override
    public AlmeVoSlabLayout getUi() {
      // Cached AlmeVo UI.
      return (AlmeVoSlabLayout) almeVoSlothUiProvider.get();
    }
  }

  /**
   * Graph for the auth SDK sloth screen, in the same shape as the standalone component but with
   * slab selector 8 and UI selector 17, and without separate UI settings.
   */
  public static final class AuthSdkSlothComponentImpl implements AuthSdkSlothComponent {
    /**
     * Parent component read for debug info, scopes and app details.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final AuthSdkSlothComponentImpl authSdkSlothComponentImpl = this;

    private Provider getActivityProvider;

    private Provider slothStringRepositoryImplProvider;

    private Provider activityOrientationControllerProvider;

    private Provider slothOrientationLockerImplProvider;

    private Provider slothDebugInformationDelegateImplProvider;

    private Provider slothNetworkStatusProvider;

    private Provider slothUiDependenciesFactoryProvider;

    private Provider standaloneWishConsumerProvider;

    private Provider authSdkSlothSlabProvider;

    private Provider authSdkSlothUiProvider;

    private Provider getParametersProvider;

    private AuthSdkSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        AuthSdkSlothDependencies authSdkSlothDependenciesArg) {
      // The parent is stored first because initialize() reads its fields.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(authSdkSlothDependenciesArg);
    }

    private void initialize(final AuthSdkSlothDependencies authSdkSlothDependenciesArg) {
      // AuthSdkSlothProvider selector 0 gives the activity; selector 1 at the end gives the
      // parameters.
      AuthSdkSlothProvider activityFactory = new AuthSdkSlothProvider(authSdkSlothDependenciesArg, 0);
      // The field and the local receive the same cached provider in one expression.
      Provider activityProvider = (Provider) (this.getActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(activityFactory, 4)));
      // Unwrapped string repository.
      this.slothStringRepositoryImplProvider = new ProviderHolder(8);
      IndexedProviderFactory orientationControllerFactory = new IndexedProviderFactory(activityProvider, 5);
      // Orientation controller stored in field and local together.
      Provider orientationControllerProvider = (Provider) (activityOrientationControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(orientationControllerFactory, 4)));
      IndexedProviderFactory orientationLockerFactory = new IndexedProviderFactory(orientationControllerProvider, 28);
      // Orientation locker over the controller, cached.
      this.slothOrientationLockerImplProvider = DoubleCheck.provider(new SlothDependencyFactory(orientationLockerFactory, 4));
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      // Unwrapped debug delegate over the parent's debug info util.
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(debugInfoUtilProvider, 27);
      // The locals that follow shadow fields of the same names and hold the same references.
      Provider getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      // Unwrapped network status from activity and parent scopes.
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, coroutineScopesProvider, 16);
      Provider getActivityProvider1 = this.getActivityProvider;
      Provider slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      Provider coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      Provider slothOrientationLockerImplProvider = this.slothOrientationLockerImplProvider;
      Provider slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      Provider slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      Provider applicationDetailsProvider = passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider;
      // Unwrapped UI dependencies, PrimaryServiceFactory selector 3.
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider1, slothStringRepositoryImplProvider, coroutineScopesProvider1, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, applicationDetailsProvider, 3);
      Provider getActivityProvider2 = this.getActivityProvider;
      SlothDependencyFactory wishConsumerFactory = new SlothDependencyFactory(getActivityProvider2, 0);
      // Cached wish consumer, stored in the local and the field.
      Provider wishConsumerProvider = DoubleCheck.provider(new SlothDependencyFactory(wishConsumerFactory, 4));
      standaloneWishConsumerProvider = wishConsumerProvider;
      Provider slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      // Slab from UI dependencies and wish consumer, ContextUtilsFactory selector 8.
      ContextUtilsFactory slabFactory = new ContextUtilsFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 8);
      Provider slabProvider = DoubleCheck.provider(new SlothDependencyFactory(slabFactory, 4));
      authSdkSlothSlabProvider = slabProvider;
      // UI over the slab, CoroutineFactory selector 17.
      CoroutineFactory uiFactory = new CoroutineFactory(slabProvider, 17);
      authSdkSlothUiProvider = DoubleCheck.provider(new SlothDependencyFactory(uiFactory, 4));
      AuthSdkSlothProvider parametersFactory = new AuthSdkSlothProvider(authSdkSlothDependenciesArg, 1);
      // Cached parameters from selector 1; they are assigned last because nothing else here takes
      // them.
      getParametersProvider = DoubleCheck.provider(new SlothDependencyFactory(parametersFactory, 4));
    }

    @Override
    public SlothParams getParams() {
      // Cached selector-1 parameters.
      return (SlothParams) getParametersProvider.get();
    }

    @Override
    public SlabViewBinder getUi() {
      // The cast relies on selector 17 of CoroutineFactory producing a SlabViewBinder.
      return (SlabViewBinder) authSdkSlothUiProvider.get();
    }
  }

  /**
   * Graph for the standalone sloth screen. Activity-based helpers feed UI dependencies, which
   * combine with the wish consumer into a slab and then the UI; the parameters come straight from
   * the dependencies.
   */
  public static final class StandaloneSlothComponentImpl implements SlothUiContract {
    /**
     * Parent component read for debug info, scopes and app details.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final StandaloneSlothComponentImpl standaloneSlothComponentImpl = this;

    private Provider getActivityProvider;

    private Provider slothStringRepositoryImplProvider;

    private Provider activityOrientationControllerProvider;

    private Provider slothOrientationLockerImplProvider;

    private Provider slothDebugInformationDelegateImplProvider;

    private Provider slothNetworkStatusProvider;

    private Provider slothUiDependenciesFactoryProvider;

    private Provider standaloneWishConsumerProvider;

    private Provider standaloneSlothSlabProvider;

    private Provider standaloneSlothUiProvider;

    private Provider getParametersProvider;

    private StandaloneSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        StandaloneSlothDependencies standaloneSlothDependenciesArg) {
      // The parent is stored first because initialize() reads its fields.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(standaloneSlothDependenciesArg);
    }

    private void initialize(final StandaloneSlothDependencies standaloneSlothDependenciesArg) {
      // SlothProvider selector 0 gives the activity; selector 1 gives the parameters.
      SlothProvider activityFactory = new SlothProvider(standaloneSlothDependenciesArg, 0);
      // One expression stores the cached activity provider in the field and the local.
      Provider activityProvider = (Provider) (this.getActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(activityFactory, 4)));
      // Unwrapped string repository.
      this.slothStringRepositoryImplProvider = new ProviderHolder(8);
      IndexedProviderFactory orientationControllerFactory = new IndexedProviderFactory(activityProvider, 5);
      // Orientation controller stored in field and local together.
      Provider orientationControllerProvider = (Provider) (activityOrientationControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(orientationControllerFactory, 4)));
      IndexedProviderFactory orientationLockerFactory = new IndexedProviderFactory(orientationControllerProvider, 28);
      // Cached orientation locker over the controller.
      this.slothOrientationLockerImplProvider = DoubleCheck.provider(new SlothDependencyFactory(orientationLockerFactory, 4));
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      // Unwrapped debug delegate.
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(debugInfoUtilProvider, 27);
      // The locals that follow shadow the fields and hold the same references.
      Provider getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      // Unwrapped network status from activity and parent scopes.
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, coroutineScopesProvider, 16);
      Provider getActivityProvider1 = this.getActivityProvider;
      Provider slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      Provider coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      Provider slothOrientationLockerImplProvider = this.slothOrientationLockerImplProvider;
      Provider slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      Provider slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      Provider applicationDetailsProvider = passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider;
      // Unwrapped UI dependencies, PrimaryServiceFactory selector 3.
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider1, slothStringRepositoryImplProvider, coroutineScopesProvider1, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, applicationDetailsProvider, 3);
      Provider getActivityProvider2 = this.getActivityProvider;
      SlothDependencyFactory wishConsumerFactory = new SlothDependencyFactory(getActivityProvider2, 0);
      // Cached wish consumer stored in local and field.
      Provider wishConsumerProvider = DoubleCheck.provider(new SlothDependencyFactory(wishConsumerFactory, 4));
      standaloneWishConsumerProvider = wishConsumerProvider;
      Provider slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      // Slab from UI dependencies and wish consumer, ContextUtilsFactory selector 7, where the
      // AuthSdk slab uses selector 8.
      ContextUtilsFactory slabFactory = new ContextUtilsFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 7);
      Provider slabProvider = DoubleCheck.provider(new SlothDependencyFactory(slabFactory, 4));
      standaloneSlothSlabProvider = slabProvider;
      // UI over the slab, CoroutineFactory selector 16.
      CoroutineFactory uiFactory = new CoroutineFactory(slabProvider, 16);
      standaloneSlothUiProvider = DoubleCheck.provider(new SlothDependencyFactory(uiFactory, 4));
      SlothProvider parametersFactory = new SlothProvider(standaloneSlothDependenciesArg, 1);
      // Cached parameters, assigned last.
      getParametersProvider = DoubleCheck.provider(new SlothDependencyFactory(parametersFactory, 4));
    }

    @Override
    public SlothParams getParams() {
      // Cached selector-1 parameters.
      return (SlothParams) getParametersProvider.get();
    }

    @Override
    public SlothUi getUi() {
      // The cast relies on selector 16 of CoroutineFactory producing a SlothUi.
      return (SlothUi) standaloneSlothUiProvider.get();
    }
  }

  /**
   * Graph for the bouncer's state store. Actors, middlewares, a wish mapper, events and a reducer
   * combine into one cached BouncerStore. Apart from the time tracker holder and a few static
   * objects, the inputs come from the parent's fields.
   */
  public static final class BouncerModelComponentImpl implements LoginModelComponent {
    /**
     * Parent component whose use cases, reporters and helpers the actors and middlewares wrap.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final BouncerModelComponentImpl bouncerModelComponentImpl = this;

    /**
     * The store; it is built last because it needs the reducer, actors, middlewares, wish mapper
     * and events.
     */
    private Provider bouncerModelProvider;

    /**
     * Collection of eight actors.
     */
    private Provider bouncerActorsProvider;

    /**
     * Collection of twelve middlewares.
     */
    private Provider bouncerMiddlewaresProvider;

    /**
     * Events binding, shared by the store and two middlewares.
     */
    private Provider bouncerEventsProvider;

    private Provider bouncerWishMapperProvider;

    private Provider slothSessionFactoryProvider;

    private Provider routeActorProvider;

    private Provider challengeStartMiddlewareProvider;

    private Provider finishRegistrationActorProvider;

    private Provider startSlothMiddlewareProvider;

    private Provider deleteAccountActorProvider;

    /**
     * Unwrapped children-info use case.
     */
    private Provider getChildrenInfoUseCaseProvider;

    private Provider additionalInfoSaverProvider;

    /**
     * Unwrapped account sort use case; only the sort middleware reads it.
     */
    private Provider accountSortUseCaseProvider;

    private Provider processEventActorProvider;

    private Provider setCurrentAccountMiddlewareProvider;

    private Provider selectAccountMiddlewareProvider;

    private Provider checkConnectionMiddlewareProvider;

    private Provider verifyResultActorProvider;

    private Provider loadAccountsMiddlewareProvider;

    private Provider sortAccountsMiddlewareProvider;

    private Provider restartActorProvider;

    private Provider challengeFinishMiddlewareProvider;

    private Provider processFallbackResultMiddlewareProvider;

    private Provider reloginActorProvider;

    /**
     * Cached time tracker taken from the holder argument.
     */
    private Provider getTimeTrackerProvider;

    private Provider showMansionMiddlewareProvider;

    private Provider selectChildMiddlewareProvider;

    private Provider getClientTokenActorProvider;

    private Provider deleteBlockedMiddlewareProvider;

    private Provider bouncerReducerProvider;

    private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        BouncerTimeTrackerHolder bouncerTimeTrackerHolderArg) {
      // The parent is stored first because initialize() reads its fields.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(bouncerTimeTrackerHolderArg);
    }

        // Providers are wired in dependency order; each one is cached through DoubleCheck.
        private void initialize(final com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder timeTrackerHolder) {

            // The reducer and, later, the additional info saver are cached wrappers over static
            // BouncerStrings objects.
            this.bouncerReducerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.BouncerStrings.oneAction, 4));

            // The delete and client token actors wrap the parent's cached use cases, with
            // IndexedProviderFactory selectors 10 and 11.
            this.deleteAccountActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 10), 4));

            this.getClientTokenActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider, 11), 4));

            // Verify-result actor from flags, base URL dispatcher and current account manager.
            this.verifyResultActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, 28), 4));

            // Finish-registration actor from the upgrade URL use case, flags and the upgrade
            // reporter.
            this.finishRegistrationActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.getUpgradeUrlUseCaseProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.accountUpgradeReporterProvider, 25), 4));

            // Process-event actor over the bind phone number reporter.
            this.processEventActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.bindPhoneNumberReporterProvider, 12), 4));

            // Route actor over the current account manager.
            this.routeActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.currentAccountManagerProvider, 14), 4));

            // Restart actor from the static pool5.
            this.restartActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.middleware.CoroutineDispatcherPools.pool5, 4));

            // Relogin actor from properties, retriever and flags.
            this.reloginActorProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.setPropertiesProvider, passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, 26), 4));

            // Eight actors go into the collection in this order; each is assigned above, so none
            // is captured as null.
            this.bouncerActorsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.push.LogoutUseCase(deleteAccountActorProvider, getClientTokenActorProvider, verifyResultActorProvider, finishRegistrationActorProvider, processEventActorProvider, routeActorProvider, restartActorProvider, reloginActorProvider, 2), 4));

            // This provider is not wrapped in DoubleCheck, so it does not get the caching the
            // wrapped providers do. It is passed straight into loadAccountsMiddlewareProvider
            // below, so it must be assigned before that line.
            this.getChildrenInfoUseCaseProvider = new com.yandex.passport.internal.usecase.UseCaseFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, passportProcessGlobalComponentImpl.provideDatabaseHelperProvider, 5);

            // The load-accounts middleware takes the parent's load use case, the children-info
            // factory and the two badge use cases.
            this.loadAccountsMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ProviderSwitchFactory(passportProcessGlobalComponentImpl.loadAccountsUseCaseProvider, getChildrenInfoUseCaseProvider, passportProcessGlobalComponentImpl.getAllowedBadgesUseCaseProvider, passportProcessGlobalComponentImpl.getBadgesForAccountUseCaseProvider, 10), 4));

            // SlothDependencyFactory selector 2 over the dispatchers, unwrapped.
            this.accountSortUseCaseProvider = new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, 2);

            // Sort middleware, ExperimentFactory with the number first.
            this.sortAccountsMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(4, accountSortUseCaseProvider), 4));

            // The select-account and select-child middlewares share the badges reporter, with
            // selectors 15 and 16.
            this.selectAccountMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.badgesReporterProvider, 15), 4));

            this.selectChildMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.badgesReporterProvider, 16), 4));

            // Mansion middleware from properties, flags and the bind phone number reporter.
            this.showMansionMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.setPropertiesProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.bindPhoneNumberReporterProvider, 27), 4));

            // Session factory from the parent's sloth dependencies factory and bouncer perform
            // configuration; the start-sloth middleware takes it.
            this.slothSessionFactoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(passportProcessGlobalComponentImpl.slothDependenciesFactoryProvider, passportProcessGlobalComponentImpl.slothBouncerPerformConfigurationProvider, 18), 4));

            // Must precede the events binding, which takes it.
            this.additionalInfoSaverProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.BouncerStrings.zeroAction, 4));

            // Time tracker from the holder passed to the constructor; the events binding takes it.
            this.getTimeTrackerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(3, timeTrackerHolder), 4));

            // Events from the info saver, time tracker, parent context and bouncer reporter.
            this.bouncerEventsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentFactory(additionalInfoSaverProvider, getTimeTrackerProvider, passportProcessGlobalComponentImpl.setApplicationContextProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider, 4), 4));

            // The start-sloth middleware pairs the session factory with the events binding.
            this.startSlothMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.DualProviderFactory(slothSessionFactoryProvider, bouncerEventsProvider, 5), 4));

            // Fallback result middleware over the events binding.
            this.processFallbackResultMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(bouncerEventsProvider, 13), 4));

            // Challenge start middleware over the parent's challenge helper.
            this.challengeStartMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.challengeHelperProvider, 9), 4));

            // The challenge finish middleware here and the check connection middleware later both
            // come from static pools.
            this.challengeFinishMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.middleware.CoroutineDispatcherPools.pool6, 4));

            // Set-current middleware over the parent's set-current use case.
            this.setCurrentAccountMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, 17), 4));

            // Delete-blocked middleware from retriever and delete account use case.
            this.deleteBlockedMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 17), 4));

            this.checkConnectionMiddlewareProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.middleware.CoroutineDispatcherPools.pool7, 4));

            // Twelve middlewares, in this order, through ChallengeDeleteFactory selector 0. The
            // delete-forever session model uses selector 1 of the same class.
            this.bouncerMiddlewaresProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeDeleteFactory(loadAccountsMiddlewareProvider, sortAccountsMiddlewareProvider, selectAccountMiddlewareProvider, selectChildMiddlewareProvider, showMansionMiddlewareProvider, startSlothMiddlewareProvider, processFallbackResultMiddlewareProvider, challengeStartMiddlewareProvider, challengeFinishMiddlewareProvider, setCurrentAccountMiddlewareProvider, deleteBlockedMiddlewareProvider, checkConnectionMiddlewareProvider, 0), 4));

            // Wish mapper over the bind phone number reporter.
            this.bouncerWishMapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.bindPhoneNumberReporterProvider, 8), 4));

            // BouncerStoreFactory takes no selector. All five inputs are assigned above.
            this.bouncerModelProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.push.BouncerStoreFactory(bouncerReducerProvider, bouncerActorsProvider, bouncerMiddlewaresProvider, bouncerWishMapperProvider, bouncerEventsProvider), 4));

        }

        @Override
        public com.yandex.passport.internal.ui.bouncer.model.BouncerStore getModel() {
            // The cast holds because bouncerModelProvider is built from BouncerStoreFactory. What
            // repeated calls return is decided by the DoubleCheck wrapper, not by this method.
            return (com.yandex.passport.internal.ui.bouncer.model.BouncerStore) bouncerModelProvider.get();
        }
  }

    /**
     * Activity-level bouncer graph. It builds the sloth slab, the roundabout account list with its
     * badged slabs, loading, error, fallback, web view, wrong-account and wait-connection slabs,
     * and a renderer that takes them all. Several factories are stored unwrapped and handed on as
     * factories.
     */
    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerComponent {
        /**
         * Parent component read for reporters, properties, UI language and helpers.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private final BouncerActivityComponentImpl bouncerActivityComponentImpl = this;

        /**
         * Activity from BouncerProvider selector 0; most slabs take it.
         */
        private Provider getActivityProvider;

        private Provider getLoginPropertiesProvider;

        private Provider getProgressPropertiesProvider;

        private Provider getTimeTrackerProvider;

        /**
         * Component activity from selector 2; only the wish source is built on it.
         */
        private Provider getComponentActivityProvider;

        private Provider bouncerSlothWishConsumerProvider;

        /**
         * Wish source; most slabs and dialogs take it, and getWishSource() returns it.
         */
        private Provider bouncerWishSourceProvider;

        private Provider provideSlothWebViewSettingsProvider;

        private Provider slothDebugInformationDelegateImplProvider;

        private Provider slothOrientationLockerImplProvider;

        private Provider slothStringRepositoryImplProvider;

        private Provider slothNetworkStatusProvider;

        private Provider baseSlothUiSettingsProvider;

        private Provider slothUiDependenciesFactoryProvider;

        private Provider webViewControllerProvider;

        /**
         * Bouncer activity from selector 1; the activity UI, the roundabout slab and the fallback
         * slab take it.
         */
        private Provider getBouncerActivityProvider;

        private Provider bouncerSlothSlabProvider;

        private Provider bouncerActivityUiProvider;

        private Provider badgedChildSlabProvider;

        private Provider badgedPhonishSlabProvider;

        private Provider badgedAccountSlabProvider;

        private Provider badgedAddNewSlabProvider;

        private Provider loadingUiProvider;

        private Provider loadingSlabProvider;

        private Provider loadingWithBackgroundSlabProvider;

        private Provider loadingWithBackgroundUiProvider;

        private Provider yandexLogoSlabProvider;

        private Provider whiteLabelLogoSlabProvider;

        private Provider customLogoSlabProvider;

        private Provider waitConnectionSlabProvider;

        private Provider waitConnectionUiProvider;

        private Provider errorSlabUiProvider;

        private Provider errorSlabProvider;

        private Provider fallbackSlabProvider;

        private Provider webViewSlabProvider;

        private Provider webViewUiProvider;

        private Provider webUrlCheckerProvider;

        private Provider errorSlabMessageUiProvider;

        private Provider errorSlabDetailsUiProvider;

        private Provider accountDeleteDialogProvider;

        private Provider wrongAccountSlabProvider;

        private Provider roundaboutAccountProcessingProvider;

        private Provider roundaboutFullscreenUiProvider;

        private Provider activityOrientationControllerProvider;

        private Provider roundaboutBottomsheetUiProvider;

        private Provider roundaboutSlabProvider;

        private Provider roundaboutAdapterProvider;

        private Provider roundaboutInnerSlabProvider;

        private Provider roundaboutInnerUiProvider;

        /**
         * Renderer over twelve slabs and UIs, the bouncer reporter and the time tracker.
         */
        private Provider bouncerActivityRendererProvider;

        private BouncerActivityComponentImpl(
                PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.bouncer.BouncerDependencies bouncerDependencies) {

            // The parent is stored first because initialize() reads its fields.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;


            initialize(bouncerDependencies);

        }

        // Builds the provider graph of the bouncer screen, each provider from the ones created before it.
        private void initialize(final BouncerDependencies bouncerDependenciesParam) {
            // The wish source comes first: it needs only BouncerProvider selector 2, and many
            // slabs below take it.
            BouncerProvider bouncerProvider = new BouncerProvider(bouncerDependenciesParam, 2);
            this.getComponentActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerProvider, 4));
            CoroutineFactory coroutineFactory = new CoroutineFactory(this.getComponentActivityProvider, 13);
            this.bouncerWishSourceProvider = DoubleCheck.provider(new SlothDependencyFactory(coroutineFactory, 4));
            // Activity from selector 0, cached; it is distinct from the component activity and the
            // bouncer activity.
            BouncerProvider bouncerProvider2 = new BouncerProvider(bouncerDependenciesParam, 0);
            this.getActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerProvider2, 4));
            // Unwrapped string repository.
            this.slothStringRepositoryImplProvider = new ProviderHolder(8);
            // The orientation controller is built from the activity; the locker, error slab, web
            // view slab and wait-connection slab take it.
            IndexedProviderFactory indexedProviderFactory = new IndexedProviderFactory(this.getActivityProvider, 5);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(indexedProviderFactory, 4));
            // Orientation locker over the controller.
            IndexedProviderFactory indexedProviderFactory2 = new IndexedProviderFactory(this.activityOrientationControllerProvider, 28);
            this.slothOrientationLockerImplProvider = DoubleCheck.provider(new SlothDependencyFactory(indexedProviderFactory2, 4));
            // This is stored as a bare factory, without the DoubleCheck.provider wrapping used for
            // most fields. Consumers get whatever this factory yields directly.
            this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 27);
            // Unwrapped network status; the UI dependencies and the wait-connection slab take it.
            this.slothNetworkStatusProvider = new ReporterFactory(this.getActivityProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 16);
            // UI dependencies from seven providers, PrimaryServiceFactory selector 3.
            PrimaryServiceFactory primaryServiceFactory = new PrimaryServiceFactory(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider, this.passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider, 3);
            // The UI dependencies field points to the same unwrapped factory instance, so the
            // sloth slab below receives it without DoubleCheck.provider.
            this.slothUiDependenciesFactoryProvider = primaryServiceFactory;
            // Progress properties from selector 4; the settings and the loading, web view and
            // wait-connection UIs take them.
            BouncerProvider bouncerProvider3 = new BouncerProvider(bouncerDependenciesParam, 4);
            this.getProgressPropertiesProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerProvider3, 4));
            // Sloth settings from progress properties and parent properties.
            ReporterFactory reporterFactory = new ReporterFactory(this.getProgressPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 23);
            this.baseSlothUiSettingsProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory, 4));
            // Sloth wish consumer from activity and wish source.
            ReporterFactory reporterFactory2 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 24);
            this.bouncerSlothWishConsumerProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory2, 4));
            // Login properties from selector 3; the web view settings, sloth slab and loading UIs
            // take them.
            BouncerProvider bouncerProvider4 = new BouncerProvider(bouncerDependenciesParam, 3);
            this.getLoginPropertiesProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerProvider4, 4));
            // Web view settings from the dependencies and login properties.
            ServiceFactory serviceFactory = new ServiceFactory(bouncerDependenciesParam, this.getLoginPropertiesProvider, 6);
            this.provideSlothWebViewSettingsProvider = DoubleCheck.provider(new SlothDependencyFactory(serviceFactory, 4));
            // The sloth slab is ChallengeUseCase without a selector, over six providers.
            ChallengeUseCase challengeUseCase = new ChallengeUseCase(this.slothUiDependenciesFactoryProvider, this.baseSlothUiSettingsProvider, this.bouncerSlothWishConsumerProvider, this.provideSlothWebViewSettingsProvider, this.getLoginPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider);
            this.bouncerSlothSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(challengeUseCase, 4));
            // The bouncer activity from selector 1 feeds the activity UI.
            BouncerProvider bouncerProvider5 = new BouncerProvider(bouncerDependenciesParam, 1);
            this.getBouncerActivityProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerProvider5, 4));
            CoroutineFactory coroutineFactory2 = new CoroutineFactory(this.getBouncerActivityProvider, 12);
            this.bouncerActivityUiProvider = DoubleCheck.provider(new SlothDependencyFactory(coroutineFactory2, 4));
            // Unwrapped badged add-new slab factory.
            ReporterFactory reporterFactory3 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 21);
            this.badgedAddNewSlabProvider = reporterFactory3;
            // Cached delete dialog; the badged phonish and account slabs take it.
            ReporterFactory reporterFactory4 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 19);
            this.accountDeleteDialogProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory4, 4));
            // The phonish and account slabs use ConfigComponentFactory selectors 5 and 4 over the
            // same inputs; both stay unwrapped.
            ConfigComponentFactory configComponentFactory = new ConfigComponentFactory(this.getActivityProvider, this.bouncerWishSourceProvider, this.accountDeleteDialogProvider, 5);
            this.badgedPhonishSlabProvider = configComponentFactory;
            ConfigComponentFactory configComponentFactory2 = new ConfigComponentFactory(this.getActivityProvider, this.bouncerWishSourceProvider, this.accountDeleteDialogProvider, 4);
            this.badgedAccountSlabProvider = configComponentFactory2;
            // Unwrapped badged child slab factory.
            ReporterFactory reporterFactory5 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 22);
            this.badgedChildSlabProvider = reporterFactory5;
            // The roundabout adapter takes the four badged factories themselves, through the field
            // for add-new and the locals for the rest. Nothing here caches them.
            RequestPerformerFactory requestPerformerFactory = new RequestPerformerFactory(this.badgedAddNewSlabProvider, configComponentFactory, configComponentFactory2, reporterFactory5);
            this.roundaboutAdapterProvider = DoubleCheck.provider(new SlothDependencyFactory(requestPerformerFactory, 4));
            // Roundabout inner UI from activity and adapter.
            ContextUtilsFactory contextUtilsFactory = new ContextUtilsFactory(this.getActivityProvider, this.roundaboutAdapterProvider, 6);
            this.roundaboutInnerUiProvider = DoubleCheck.provider(new SlothDependencyFactory(contextUtilsFactory, 4));
            // Three logo slabs follow: white label from selector 22, one built with the parent's
            // UI language, and a custom one from selector 19.
            IndexedProviderFactory indexedProviderFactory3 = new IndexedProviderFactory(this.getActivityProvider, 22);
            this.whiteLabelLogoSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(indexedProviderFactory3, 4));
            ReporterFactory reporterFactory6 = new ReporterFactory(this.getActivityProvider, this.passportProcessGlobalComponentImpl.bindUiLanguageProvider, 20);
            this.yandexLogoSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory6, 4));
            IndexedProviderFactory indexedProviderFactory4 = new IndexedProviderFactory(this.getActivityProvider, 19);
            this.customLogoSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(indexedProviderFactory4, 4));
            // The inner slab takes the inner UI, wish source, the three logo slabs and parent
            // properties.
            ChallengeUseCase challengeUseCase2 = new ChallengeUseCase(this.roundaboutInnerUiProvider, this.bouncerWishSourceProvider, this.whiteLabelLogoSlabProvider, this.yandexLogoSlabProvider, this.customLogoSlabProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 2);
            this.roundaboutInnerSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(challengeUseCase2, 4));
            // The fullscreen and bottomsheet UIs come from the activity with selectors 21 and 20.
            IndexedProviderFactory indexedProviderFactory5 = new IndexedProviderFactory(this.getActivityProvider, 21);
            this.roundaboutFullscreenUiProvider = DoubleCheck.provider(new SlothDependencyFactory(indexedProviderFactory5, 4));
            IndexedProviderFactory indexedProviderFactory6 = new IndexedProviderFactory(this.getActivityProvider, 20);
            this.roundaboutBottomsheetUiProvider = DoubleCheck.provider(new SlothDependencyFactory(indexedProviderFactory6, 4));
            // Account processing from dispatchers, adapter and bouncer reporter.
            AccountServiceFactory accountServiceFactory = new AccountServiceFactory(this.passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, this.roundaboutAdapterProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, 29);
            this.roundaboutAccountProcessingProvider = DoubleCheck.provider(new SlothDependencyFactory(accountServiceFactory, 4));
            // The roundabout slab is AutoLoginUseCase selector 2 over eight providers, all
            // assigned above.
            AutoLoginUseCase autoLoginUseCase = new AutoLoginUseCase(this.getBouncerActivityProvider, this.roundaboutInnerSlabProvider, this.roundaboutFullscreenUiProvider, this.roundaboutBottomsheetUiProvider, this.roundaboutAccountProcessingProvider, this.bouncerWishSourceProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, this.passportProcessGlobalComponentImpl.badgesReporterProvider, 2);
            this.roundaboutSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(autoLoginUseCase, 4));
            // Loading UIs use ProviderSwitchFactory selectors 6 and 7 over the same four inputs;
            // the slabs pair each with the wish source.
            ProviderSwitchFactory providerSwitchFactory = new ProviderSwitchFactory(this.getActivityProvider, this.getProgressPropertiesProvider, this.getLoginPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 6);
            this.loadingUiProvider = DoubleCheck.provider(new SlothDependencyFactory(providerSwitchFactory, 4));
            ReporterFactory reporterFactory7 = new ReporterFactory(this.loadingUiProvider, this.bouncerWishSourceProvider, 14);
            this.loadingSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory7, 4));
            ProviderSwitchFactory providerSwitchFactory2 = new ProviderSwitchFactory(this.getActivityProvider, this.getProgressPropertiesProvider, this.getLoginPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 7);
            this.loadingWithBackgroundUiProvider = DoubleCheck.provider(new SlothDependencyFactory(providerSwitchFactory2, 4));
            ReporterFactory reporterFactory8 = new ReporterFactory(this.loadingWithBackgroundUiProvider, this.bouncerWishSourceProvider, 15);
            this.loadingWithBackgroundSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory8, 4));
            // Error details and message UIs are left unwrapped and passed to the error slab UI.
            this.errorSlabDetailsUiProvider = new IndexedProviderFactory(this.getActivityProvider, 6);
            this.errorSlabMessageUiProvider = new IndexedProviderFactory(this.getActivityProvider, 7);
            // Error slab UI from activity and the two unwrapped UIs.
            AccountServiceFactory accountServiceFactory2 = new AccountServiceFactory(this.getActivityProvider, this.errorSlabDetailsUiProvider, this.errorSlabMessageUiProvider, 23);
            this.errorSlabUiProvider = DoubleCheck.provider(new SlothDependencyFactory(accountServiceFactory2, 4));
            // The error slab adds app details, analytical identifiers, the clipboard controller
            // and the orientation controller.
            ChallengeUseCase challengeUseCase3 = new ChallengeUseCase(this.errorSlabUiProvider, this.bouncerWishSourceProvider, this.passportProcessGlobalComponentImpl.bindApplicationDetailsProvider, this.passportProcessGlobalComponentImpl.provideAnalyticalIdentifiersProvider, this.passportProcessGlobalComponentImpl.provideClipboardControllerProvider, this.activityOrientationControllerProvider, 1);
            this.errorSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(challengeUseCase3, 4));
            // Fallback slab from the bouncer activity, wish source and bouncer reporter.
            AccountServiceFactory accountServiceFactory3 = new AccountServiceFactory(this.getBouncerActivityProvider, this.bouncerWishSourceProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, 24);
            this.fallbackSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(accountServiceFactory3, 4));
            // Web view UI and controller, built as in the challenge activities.
            ReporterFactory reporterFactory9 = new ReporterFactory(this.getActivityProvider, this.getProgressPropertiesProvider, 26);
            this.webViewUiProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory9, 4));
            CoroutineFactory coroutineFactory3 = new CoroutineFactory(this.webViewUiProvider, 15);
            this.webViewControllerProvider = DoubleCheck.provider(new SlothDependencyFactory(coroutineFactory3, 4));
            // Unwrapped URL checker over the parent's EULA support.
            this.webUrlCheckerProvider = new IndexedProviderFactory(this.passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
            // Web view slab from six providers.
            SecondaryServiceFactory secondaryServiceFactory = new SecondaryServiceFactory(this.webViewUiProvider, this.getActivityProvider, this.webViewControllerProvider, this.passportProcessGlobalComponentImpl.provideEventReporterProvider, this.webUrlCheckerProvider, this.activityOrientationControllerProvider, 8);
            this.webViewSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(secondaryServiceFactory, 4));
            // The wrong-account slab reuses the error slab UI.
            ReporterFactory reporterFactory10 = new ReporterFactory(this.errorSlabUiProvider, this.bouncerWishSourceProvider, 13);
            this.wrongAccountSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(reporterFactory10, 4));
            // The wait-connection UI is left unwrapped, and its properties and login properties
            // come in the opposite order from the loading UIs.
            ProviderSwitchFactory providerSwitchFactory3 = new ProviderSwitchFactory(this.getActivityProvider, this.getProgressPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, this.getLoginPropertiesProvider, 9);
            this.waitConnectionUiProvider = providerSwitchFactory3;
            // The wait-connection slab takes that UI, the wish source, network status and
            // orientation controller.
            ProviderSwitchFactory providerSwitchFactory4 = new ProviderSwitchFactory(providerSwitchFactory3, this.bouncerWishSourceProvider, this.slothNetworkStatusProvider, this.activityOrientationControllerProvider, 8);
            this.waitConnectionSlabProvider = DoubleCheck.provider(new SlothDependencyFactory(providerSwitchFactory4, 4));
            // Time tracker from selector 5; only the renderer takes it.
            BouncerProvider bouncerProvider6 = new BouncerProvider(bouncerDependenciesParam, 5);
            this.getTimeTrackerProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerProvider6, 4));
            // The renderer gets fourteen providers, all assigned above, with selector 1.
            BouncerRendererFactory bouncerRendererFactory = new BouncerRendererFactory(this.getActivityProvider, this.bouncerSlothSlabProvider, this.bouncerActivityUiProvider, this.bouncerWishSourceProvider, this.roundaboutSlabProvider, this.loadingSlabProvider, this.loadingWithBackgroundSlabProvider, this.errorSlabProvider, this.fallbackSlabProvider, this.webViewSlabProvider, this.wrongAccountSlabProvider, this.waitConnectionSlabProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, this.getTimeTrackerProvider, 1);
            this.bouncerActivityRendererProvider = DoubleCheck.provider(new SlothDependencyFactory(bouncerRendererFactory, 4));
        }

        @Override
        public BouncerActivityView getUi() {
            // Cached activity UI built on the bouncer activity.
            return (BouncerActivityView) bouncerActivityUiProvider.get();
        }

        @Override
        public WishDispatcher getWishSource() {
            // Cached wish source.
            return (WishDispatcher) bouncerWishSourceProvider.get();
        }

        @Override
        public BouncerSlabs getRenderer() {
            // Cached renderer.
            return (BouncerSlabs) bouncerActivityRendererProvider.get();
        }
  }

  /**
   * Graph for the Domik screens: cached router, design, common view model holders and login
   * properties, plus per-call view models that mix these with the parent's cached use cases,
   * requests and reporters.
   */
  public static final class DomikComponentImpl implements DomikComponent {

        /**
         * Common view model from DomikProvider selector 0.
         */
        private Provider getCommonViewModelProvider;

        /**
         * Login properties from DomikProvider selector 1.
         */
        private Provider getLoginPropertiesProvider;

        /**
         * Unwrapped phonish reporter factory; only the router takes it.
         */
        private Provider phonishReporterProvider;

        private Provider domikDesignProvider;

        /**
         * Router from the common view model, flags, login properties, stateful reporter, event
         * reporter and phonish reporter.
         */
        private Provider domikRouterProvider;

        /**
         * Registration-side holder from IndexedProviderFactory selector 26.
         */
        private Provider regRouterProvider;

        /**
         * Auth-side holder from selector 25.
         */
        private Provider authRouterProvider;

        private DomikComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                DomikModuleParams domikParams) {
            // Field initialisers run before this body regardless of their place in the class, and
            // the parent is stored before initialize() reads it.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(domikParams);
        }

        private final DomikComponentImpl domikComponentImpl = this;

        /**
         * Parent component whose cached bindings the view models take.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private ConfigRequest phonishToNeophonishRequest() {
            // A new ConfigRequest on every call, with its own RequestFactory from
            // requestFactory(); only upgradePhonishUseCase() calls it.
            return new ConfigRequest((CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(),
                    (ErrorCheckingCall) passportProcessGlobalComponentImpl.provideRetryingOkHttpUseCaseProvider.get(),
                    (NetworkResultReporter) passportProcessGlobalComponentImpl.backendReporterProvider.get(),
                    requestFactory());
        }

        private RequestFactory requestFactory() {
            // Pairs the parent's cached request creator and common backend query in a new
            // RequestFactory on each call.
            return new RequestFactory((BaseUrlRequestFactory) passportProcessGlobalComponentImpl.requestCreatorProvider.get(),
                    (CommonBackendQuery) passportProcessGlobalComponentImpl.commonBackendQueryProvider.get());
        }

        private UpgradePhonishUseCase upgradePhonishUseCase() {
            // Every call builds a fresh use case with a new request, a new phonish reporter and a
            // new exception converter. Each UsernameViewModel therefore gets its own instances, while
            // the dispatchers and client token use case come from the parent's providers.
            return new UpgradePhonishUseCase((CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(), phonishToNeophonishRequest(), getPhonishReporter(), (GetClientTokenUseCase) passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider.get(), new PassportExceptionConverter(), passportProcessGlobalComponentImpl.fetchAndSaveMasterAccountUseCase());
        }

        // The trailing number passed to the shared factories selects which binding they create.
        private void initialize(final DomikModuleParams domikParams) {
            // DoubleCheck.provider memoises the result, so every view model built by this component
            // gets the same common view model holder; regRouterProvider and authRouterProvider are
            // built from it and depend on that sharing.
            this.getCommonViewModelProvider = DoubleCheck.provider(new SlothDependencyFactory(new DomikProvider(domikParams, 0), 4));
            this.getLoginPropertiesProvider = DoubleCheck.provider(new SlothDependencyFactory(new DomikProvider(domikParams, 1), 4));
            // Not wrapped in DoubleCheck, so each get() can build a new reporter;
            // getPhonishReporter() also builds its own instance directly rather than reading this
            // provider.
            this.phonishReporterProvider = new RequestFactory2(passportProcessGlobalComponentImpl.eventReporterProvider, passportProcessGlobalComponentImpl.reportingFeatureProvider, 24);
            this.domikRouterProvider = DoubleCheck.provider(new SlothDependencyFactory(new SecondaryServiceFactory(getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, getLoginPropertiesProvider, passportProcessGlobalComponentImpl.domikStatefulReporterProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, phonishReporterProvider, 9), 4));
            // Design from the static DomikDesignModule.designFactory, cached.
            this.domikDesignProvider = DoubleCheck.provider(new SlothDependencyFactory(DomikDesignModule.designFactory, 4));
            // The registration and auth holders share the one cached common view model.
            this.regRouterProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(getCommonViewModelProvider, 26), 4));
            this.authRouterProvider = DoubleCheck.provider(new SlothDependencyFactory(new IndexedProviderFactory(getCommonViewModelProvider, 25), 4));
        }

        @Override
        public DomikDesign getDomikDesignProvider() {
            // Cached design.
            return (DomikDesign) domikDesignProvider.get();
        }

        public LoginProperties getLoginProperties() {
            // Cached selector-1 login properties.
            return (LoginProperties) getLoginPropertiesProvider.get();
        }

        public PhonishReporter getPhonishReporter() {
            // A new reporter per call, from the same two parent providers as
            // phonishReporterProvider; view models get these, not the router's instance.
            return new PhonishReporter((com.yandex.passport.internal.report.EventReporter) passportProcessGlobalComponentImpl.eventReporterProvider.get(),
                    (FeatureFlags) passportProcessGlobalComponentImpl.reportingFeatureProvider.get());
        }

        @Override
        public DomikRouter getDomikRouter() {
            // Cached router shared by every view model this component builds.
            return (DomikRouter) domikRouterProvider.get();
        }

        @Override
        public AuthBySmsViewModel newAuthBySmsViewModel() {
            // Reads requestSmsUseCaseProvider2; the SMS view model reads the other SMS use case.
            return new AuthBySmsViewModel((StatusRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(),
                    (PhonishLoginHelper) passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(),
                    getPhonishReporter(),
                    (LoginProperties) getLoginPropertiesProvider.get());
        }

        public SmsCodeConfirmPresenter newCallConfirmViewModel() {
            // Takes the registration holder and the registration use case with the shared router.
            return new SmsCodeConfirmPresenter((PhonishLoginHelper) passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(),
                    (StatusRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (CommonViewModelHolder) regRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
        }

        @Override
        public AuthByCookieViewModel newExternalActionViewModel() {
            // A new view model per call around the shared cookie auth use case.
            return new AuthByCookieViewModel((AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(),
                    (EventReporter) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
        }

        @Override
        public IdentifierFragment newIdentifierCredentialManagerViewModel() {
            // Has no dependencies; each call returns a new IdentifierFragment.
            return new IdentifierFragment();
        }

        @Override
        public PhoneNumberViewModel newPhoneNumberViewModel() {
            // The registration holder, stateful reporter, registration use case, a fresh phonish
            // reporter and login properties.
            return new PhoneNumberViewModel((CommonViewModelHolder) regRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get(),
                    getPhonishReporter(),
                    (LoginProperties) getLoginPropertiesProvider.get());
        }

        @Override
        public ReloginViewModel newReloginViewModel() {
            // The auth-side holder and requestSmsUseCaseProvider2, with the start-authorization
            // use case.
            return new ReloginViewModel((DomikRouter) domikRouterProvider.get(),
                    (CommonViewModelHolder2) authRouterProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(),
                    (StartAuthorizationUseCase) passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
        }

        @Override
        public SmsViewModel newSmsViewModel() {
            // Takes ten inputs, including the first SMS use case and the accounts retriever.
            return new SmsViewModel((PhonishLoginHelper) passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(),
                    (EventReporter) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(),
                    (DomikRouter) domikRouterProvider.get(),
                    (StatusRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(),
                    (WebAmAnalytics) passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(),
                    (RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(),
                    (CommonViewModelHolder) regRouterProvider.get(),
                    getPhonishReporter(),
                    (LoginProperties) getLoginPropertiesProvider.get(),
                    (AccountProvider2) passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider.get());
        }

        @Override
        public UsernameViewModel newUsernameInputViewModel() {
            // Each call builds a fresh UpgradePhonishUseCase through upgradePhonishUseCase().
            return new UsernameViewModel(upgradePhonishUseCase(),
                    (DomikRouter) domikRouterProvider.get());
        }
  }

    /**
     * Session graph for delete-forever, holding the given uid, flag and view model as instance
     * providers next to a web case factory and the delete model factory.
     */
    public static final class DeleteForeverComponentImpl implements DeleteForeverDependencies {

        private Provider uidProvider;

        private Provider viewModelProvider;

        private Provider isChallengeNeededProvider;

        private Provider deleteForeverWebCaseFactoryProvider;

        private Provider deleteForeverModelProvider;

        /**
         * The parent is stored before initialize() reads its fields.
         */
        private DeleteForeverComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid dumpUid,
                Boolean dumpIsChallengeNeeded, DeleteChallengeViewModel dumpViewModel) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(dumpUid, dumpIsChallengeNeeded, dumpViewModel);
        }

        private final DeleteForeverComponentImpl deleteForeverComponentImpl = this;

        /**
         * Parent component read for challenge, account, flag and URL bindings.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private void initialize(Uid dumpUid, Boolean dumpIsChallengeNeeded,
                DeleteChallengeViewModel dumpViewModel) {
            // InstanceFactory.createNullable hands back exactly the value passed in, so whatever uid, flag or
            // view model the caller supplies, including null, reaches the delete model unchanged.
            this.uidProvider = InstanceFactory.createNullable(dumpUid);
            // The view model and flag go in the same way as the uid.
            this.viewModelProvider = InstanceFactory.createNullable(dumpViewModel);
            this.isChallengeNeededProvider = InstanceFactory.createNullable(dumpIsChallengeNeeded);
            // Unwrapped web case factory from authorization URL, base URL dispatcher, common
            // backend query, UI language and properties.
            this.deleteForeverWebCaseFactoryProvider = new DependencyProvider(passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.commonBackendQueryProvider, passportProcessGlobalComponentImpl.bindUiLanguageProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 12);
            // The unwrapped model factory takes twelve providers, including the three instances
            // above, with selector 1.
            this.deleteForeverModelProvider = new ChallengeDeleteFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, isChallengeNeededProvider, passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deletePhonishForeverUseCaseProvider, deleteForeverWebCaseFactoryProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider, passportProcessGlobalComponentImpl.bindUiLanguageProvider, 1);
        }

        @Override
        public Provider getSessionProvider() {
            // Returns the unwrapped factory itself, so each get() by the caller is answered by
            // ChallengeDeleteFactory, not by a cache here.
            return deleteForeverModelProvider;
        }
  }

    /**
     * Session graph for changing the current account: the given uid and view model plus the
     * parent's challenge and current-account bindings, combined in a session model factory.
     */
    public static final class SetCurrentAccountComponentImpl implements ChallengeDependencies {

        private Provider uidProvider;

        private Provider viewModelProvider;

        private Provider setCurrentAccountModelProvider;

        private SetCurrentAccountComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid dumpUid,
                ChangeCurrentViewModel dumpViewModel) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            // The parent is stored before initialize() reads its fields.
            initialize(dumpUid, dumpViewModel);
        }

        private final SetCurrentAccountComponentImpl setCurrentAccountComponentImpl = this;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private void initialize(Uid dumpUid, ChangeCurrentViewModel dumpViewModel) {
            // createNullable passes the uid and view model through unchanged, null included.
            this.uidProvider = InstanceFactory.createNullable(dumpUid);
            this.viewModelProvider = InstanceFactory.createNullable(dumpViewModel);
            // Unwrapped model factory over uid, view model, challenge helper, set-current use case
            // and current account manager.
            this.setCurrentAccountModelProvider = new SetCurrentAccountModelFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
        }

        @Override
        public Provider getSessionProvider() {
            // Returns the factory itself; nothing here caches the session model.
            return setCurrentAccountModelProvider;
        }
  }

    /**
     * Session graph for logout: the given uid, view model and behaviour plus the parent's
     * challenge, logout, lookup and delete use cases, combined in a logout model factory.
     */
    public static final class LogoutComponentImpl implements LogoutComponent {

        private Provider uidProvider;

        private Provider viewModelProvider;

        private Provider behaviourProvider;

        private Provider logoutModelProvider;

        private LogoutComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid dumpUid,
                LogoutViewModel dumpViewModel, LogoutBehaviour dumpBehaviour) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            // The parent is stored before initialize() reads its fields.
            initialize(dumpUid, dumpViewModel, dumpBehaviour);
        }

        private final LogoutComponentImpl logoutComponentImpl = this;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private void initialize(Uid dumpUid, LogoutViewModel dumpViewModel,
                LogoutBehaviour dumpBehaviour) {
            // The uid, view model and behaviour go into nullable instance providers.
            this.uidProvider = InstanceFactory.createNullable(dumpUid);
            this.viewModelProvider = InstanceFactory.createNullable(dumpViewModel);
            this.behaviourProvider = InstanceFactory.createNullable(dumpBehaviour);
            // Unwrapped logout model factory with PrimaryServiceFactory selector 2 over seven
            // providers.
            this.logoutModelProvider = new PrimaryServiceFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.logoutUseCaseProvider, behaviourProvider, passportProcessGlobalComponentImpl.findMasterAccountUseCaseProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 2);
        }

        @Override
        public Provider getSessionProvider() {
            // Returns the factory itself, uncached.
            return logoutModelProvider;
        }
  }

  /**
   * Collects the uid and view model for one change-current session. The setters reject null, and
   * build() rejects any that was never set.
   */
  public static final class SetCurrentAccountComponentBuilder implements ChangeCurrentComponentBuilder {
    private final DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid2 uid;

    private ChangeCurrentViewModel viewModel;

    private SetCurrentAccountComponentBuilder(
        DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public SetCurrentAccountComponentBuilder uid(Uid2 uid) {
      // requireNonNull throws at once on a null uid.
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public SetCurrentAccountComponentBuilder viewModel(ChangeCurrentViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public ChallengeDependencies build() {
      // Both values are required; build() throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(uid, Uid2.class);
      Preconditions.checkBuilderRequirement(viewModel, ChangeCurrentViewModel.class);
      // The stored Uid2 is passed where the component constructor expects a Uid.
      return new SetCurrentAccountComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel);
    }
  }

  /**
   * Collects the uid, the challenge flag and the view model for one delete-forever session.
   */
  public static final class DeleteForeverComponentBuilder implements com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponentBuilder {
    private final DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    /**
     * Boxed flag: it is null until isChallengeNeeded() is called, which lets build() tell "never
     * set" from false.
     */
    private Boolean isChallengeNeeded;

    private Uid2 uid;

    private DeleteChallengeViewModel viewModel;

    private DeleteForeverComponentBuilder(
        DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public DeleteForeverComponentBuilder uid(Uid2 uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder viewModel(DeleteChallengeViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded) {
      // The primitive is autoboxed, so this setter can never store null.
      this.isChallengeNeeded = isChallengeNeeded;
      return this;
    }

    @Override
    public DeleteForeverDependencies build() {
      Preconditions.checkBuilderRequirement(uid, Uid2.class);
      // The flag is required even though its setter takes a primitive; a build() without calling
      // isChallengeNeeded() throws.
      Preconditions.checkBuilderRequirement(isChallengeNeeded, Boolean.class);
      Preconditions.checkBuilderRequirement(viewModel, DeleteChallengeViewModel.class);
      // Creates a new session component on each build, with a fresh set of instance providers.
      return new DeleteForeverComponentImpl(passportProcessGlobalComponentImpl, uid, isChallengeNeeded, viewModel);
    }
  }

  /**
   * Collects the uid, view model and behaviour for one logout session; all three are required.
   */
  public static final class LogoutComponentBuilder implements com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilder {
    private final DaggerPassportProcessGlobalComponent.PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private LogoutBehaviour behaviour;

    private Uid2 uid;

    private LogoutViewModel viewModel;

    private LogoutComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public LogoutComponentBuilder uid(Uid2 uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public LogoutComponentBuilder viewModel(LogoutViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public LogoutComponentBuilder behaviour(LogoutBehaviour behaviour) {
      // A null behaviour throws here, before build().
      this.behaviour = Objects.requireNonNull(behaviour);
      return this;
    }

    @Override
    public LogoutComponent build() {
      Preconditions.checkBuilderRequirement(uid, Uid2.class);
      Preconditions.checkBuilderRequirement(viewModel, LogoutViewModel.class);
      Preconditions.checkBuilderRequirement(behaviour, LogoutBehaviour.class);
      // Every required value has been checked, so the component receives three non-null inputs.
      return new LogoutComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel, behaviour);
    }
  }
}
